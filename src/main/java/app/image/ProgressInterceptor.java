package app.image;

import java.io.IOException;

import k7.e0_2;
import k7.f0_2;
import k7.q0_2;
import k7.u0_2;
import k7.v0_2;

/**
 * Wraps each response body so that download progress is reported to the progress listener.
 */
public final class ProgressInterceptor implements f0_2 {
  @Override
  public final v0_2 intercept(e0_2 chain) throws IOException {
    // Runs the request first, then rebuilds the response around its body so progress is counted as
    // the body is read.
    o7.g_2 realChain = (o7.g_2) chain;
    q0_2 request = realChain.f;
    v0_2 originalResponse = realChain.a(request);

    u0_2 b = new u0_2(originalResponse);
    // The request URL is paired with the one shared listener.
    b.g = new ProgressResponseBody(
        request.a.i, ImageGlobals.progressListener, originalResponse.g);
    return b.a();
  }
}
