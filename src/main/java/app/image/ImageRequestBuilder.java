package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import c0.r_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.io.File;

import app.image.options.h;

import v.o_2;

/**
 * Keeps every chained call typed as ImageRequestBuilder. The manager's casts depend on each
 * override returning this class.
 */
public final class ImageRequestBuilder extends RequestBuilder {
    public ImageRequestBuilder(Glide glide, ImageRequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final l0.a_2 A(c0.g_2 transformation) {
        // Calls z with true rather than super.A, and casts the result back.
        return (ImageRequestBuilder) z(transformation, true);
    }

    @Override
    public final l0.a_2 B() {
        return (ImageRequestBuilder) super.B();
    }

    @Override
    public final RequestBuilder C(l0.c_2 listener) {
        // The value returned by super is dropped and this builder is returned, so chaining stays
        // on this instance.
        super.C(listener);
        return this;
    }

    @Override
    public final RequestBuilder D_2(l0.a_2 requestOptions) {
        return (ImageRequestBuilder) super.D_2(requestOptions);
    }

    @Override
    public final RequestBuilder E_2() {
        return (ImageRequestBuilder) super.E_2();
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        // Stores the model in x and sets z directly instead of calling super.load. The File,
        // String and M overloads do the same.
        this.x = uri;
        z = true;
        return this;
    }

    @Override
    public final RequestBuilder load(File file) {
        this.x = file;
        z = true;
        return this;
    }

    @Override
    public final RequestBuilder load(Integer integer) {
        // Only Integer resource ids go through super.load, unlike the other model types here.
        return (ImageRequestBuilder) super.load(integer);
    }

    @Override
    public final RequestBuilder load(String string) {
        this.x = string;
        z = true;
        return this;
    }

    @Override
    public final RequestBuilder M(q.d model) {
        this.x = model;
        z = true;
        return this;
    }

    @Override
    public final l0.a_2 b(l0.a_2 options) {
        // Merges through D_2 rather than super.b, so both entry points share one path.
        return (ImageRequestBuilder) super.D_2(options);
    }

    @Override
    public final Object clone() {
        // clone and e_4 both copy through E_2, so every copy stays an ImageRequestBuilder.
        return (ImageRequestBuilder) super.E_2();
    }

    @Override
    public final l0.a_2 d() {
        return (ImageRequestBuilder) super.d();
    }

    @Override
    public final l0.a_2 e_4() {
        return (ImageRequestBuilder) super.E_2();
    }

    @Override
    public final l0.a_2 f(Class cls) {
        return (ImageRequestBuilder) super.f(cls);
    }

    @Override
    public final l0.a_2 g(o_2 strategy) {
        return (ImageRequestBuilder) super.g(strategy);
    }

    @Override
    public final l0.a_2 h(r_2 transform) {
        // Routes through u with the key r_2.f, so the typed u override handles it.
        return (ImageRequestBuilder) u(r_2.f, transform);
    }

    @Override
    public final l0.a_2 i() {
        return (ImageRequestBuilder) super.i();
    }

    @Override
    public final l0.a_2 l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public final l0.a_2 m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public final l0.a_2 n() {
        return (ImageRequestBuilder) super.n();
    }

    @Override
    public final l0.a_2 p(int width, int height) {
        return (ImageRequestBuilder) super.p(width, height);
    }

    @Override
    public final l0.a_2 q(int resourceId) {
        return (ImageRequestBuilder) super.q(resourceId);
    }

    @Override
    public final l0.a_2 r(Drawable drawable) {
        return (ImageRequestBuilder) super.r(drawable);
    }

    @Override
    public final l0.a_2 s(Priority priority) {
        return (ImageRequestBuilder) super.s(priority);
    }

    @Override
    public final l0.a_2 u(h option, r_2 value) {
        return (ImageRequestBuilder) super.u(option, value);
    }

    @Override
    public final l0.a_2 v(s.f_2 key) {
        return (ImageRequestBuilder) super.v(key);
    }

    @Override
    public final l0.a_2 w() {
        return (ImageRequestBuilder) super.w();
    }
}
