// Stand-in for Twitter Kit's StatusesService: there is no Twitter API here, so every call fails with a TwitterException on the main thread.
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;
import com.twitter.sdk.android.core.models.Tweet;
import java.io.IOException;
import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusesService {

    public Call<Tweet> show(Long id, Boolean trimUser, Boolean includeMyRetweet, Boolean includeEntities) {
        return new UnavailableCall<>("https://api.twitter.com/1.1/statuses/show.json?id=" + id);
    }

    private static final class UnavailableCall<T> implements Call<T> {
        private final String url;
        private boolean executed;
        private boolean canceled;

        UnavailableCall(String url) {
            this.url = url;
        }

        @Override
        public Response<T> execute() throws IOException {
            // A repeated execute or enqueue runs again here; Retrofit's calls throw
            // IllegalStateException once already executed.
            executed = true;
            throw new IOException("The Twitter API is not available");
        }

        @Override
        public void enqueue(Callback<T> callback) {
            executed = true;
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onFailure(this, new IOException("The Twitter API is not available")));
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<T> clone() {
            return new UnavailableCall<>(url);
        }

        @Override
        public Request request() {
            return new Request.Builder().url(url).build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
