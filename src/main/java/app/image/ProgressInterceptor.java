package app.image;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Wraps each response body so that download progress is reported to the progress listener.
 */
public final class ProgressInterceptor implements Interceptor {
  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    // Runs the request first, then rebuilds the response around its body so progress is counted as
    // the body is read.
    Request request = chain.request();
    Response originalResponse = chain.proceed(request);

    Response.Builder builder = originalResponse.newBuilder();
    // The request URL is paired with the one shared listener.
    builder.body(new ProgressResponseBody(
        request.url().toString(), ImageGlobals.progressListener, originalResponse.body()));
    return builder.build();
  }
}
