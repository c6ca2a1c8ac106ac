package app.image;

import android.graphics.drawable.Drawable;

import c0.r_2;

import com.bumptech.glide.Priority;

import app.image.options.h;

import v.o_2;

/**
 * Overrides each chained option method so calls on this instance come back typed as ImageOptions.
 * Without these, chaining would fall back to the base type and the casts callers rely on would
 * fail.
 */
public final class ImageOptions extends l0.d {
    @Override
    public final l0.a_2 A(c0.g_2 transformation) {
        // Calls z with true rather than super.A, so the result is whatever z returns, cast back to
        // this type.
        return (ImageOptions) z(transformation, true);
    }

    @Override
    public final l0.a_2 B() {
        return (ImageOptions) super.B();
    }

    @Override
    public final l0.a_2 b(l0.a_2 options) {
        return (ImageOptions) super.b(options);
    }

    @Override
    public final l0.a_2 c() {
        return (ImageOptions) super.c();
    }

    @Override
    public final Object clone() {
        // Copies through e_4, so a cloned instance is still an ImageOptions.
        return (ImageOptions) super.e_4();
    }

    @Override
    public final l0.a_2 e_4() {
        return (ImageOptions) super.e_4();
    }

    @Override
    public final l0.a_2 f(Class cls) {
        return (ImageOptions) super.f(cls);
    }

    @Override
    public final l0.a_2 g(o_2 strategy) {
        return (ImageOptions) super.g(strategy);
    }

    @Override
    public final l0.a_2 h(r_2 transform) {
        // Routes through u with the key r_2.f, so the typed u override below handles this option
        // too.
        return (ImageOptions) u(r_2.f, transform);
    }

    @Override
    public final l0.a_2 i() {
        return (ImageOptions) super.i();
    }

    @Override
    public final l0.a_2 k() {
        // Sets o on this instance and returns it without calling super.
        o = true;
        return this;
    }

    @Override
    public final l0.a_2 l() {
        return (ImageOptions) super.l();
    }

    @Override
    public final l0.a_2 m() {
        return (ImageOptions) super.m();
    }

    @Override
    public final l0.a_2 n() {
        return (ImageOptions) super.n();
    }

    @Override
    public final l0.a_2 p(int width, int height) {
        return (ImageOptions) super.p(width, height);
    }

    @Override
    public final l0.a_2 q(int resourceId) {
        return (ImageOptions) super.q(resourceId);
    }

    @Override
    public final l0.a_2 r(Drawable drawable) {
        return (ImageOptions) super.r(drawable);
    }

    @Override
    public final l0.a_2 s(Priority priority) {
        return (ImageOptions) super.s(priority);
    }

    @Override
    public final l0.a_2 u(h option, r_2 value) {
        return (ImageOptions) super.u(option, value);
    }

    @Override
    public final l0.a_2 v(s.f_2 key) {
        return (ImageOptions) super.v(key);
    }

    @Override
    public final l0.a_2 w() {
        return (ImageOptions) super.w();
    }

    // Applies the given options onto these and returns them typed as ImageOptions.
    public final ImageOptions applyOptions(l0.d options) {
        return (ImageOptions) super.b(options);
    }
}
