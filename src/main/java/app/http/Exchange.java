package app.http;

import ej.b0_2;
import ej.d0_2;
import ej.f0_2;

import java.io.IOException;
import java.net.ProtocolException;

import uj.a1_2;
import uj.c1_2;

/**
 * Operations for one request and its response. Writing and reading headers can throw IOException,
 * and creating a request body can throw ProtocolException.
 */
public interface Exchange {
   void finishRequest();

   c1_2 createResponseBody(d0_2 response);

   long reportedContentLength(d0_2 response);

   void cancel();

   void writeRequestHeaders(b0_2 request) throws IOException;

   d0_2.a_2 readResponseHeaders(boolean expectContinue) throws IOException;

   void flushRequest();

   ConnectionListener getConnectionListener();

   a1_2 createRequestBody(b0_2 request, long contentLength) throws ProtocolException;

   /**
    * Callbacks for failure, cancellation and completion of an exchange.
    */
   interface ConnectionListener {
      void onFailure(jj.h_2 call, IOException e);

      void cancel();

      void onComplete();

      f0_2 getRoute();
   }
}
