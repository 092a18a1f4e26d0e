// Stand-in for Play services' com.google.android.gms.tasks.Tasks: makes tasks that are already finished.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new DoneTask<>(result, null, false);
    }

    /**
     * Play services rejects a null exception; here it gives a successful task.
     */
    public static <TResult> Task<TResult> forException(Exception e) {
        return new DoneTask<>(null, e, false);
    }

    public static <TResult> Task<TResult> forCanceled() {
        return new DoneTask<>(null, null, true);
    }

    private static final class DoneTask<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;
        private final boolean canceled;

        DoneTask(TResult result, Exception exception, boolean canceled) {
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null && !canceled;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public TResult getResult() {
            if (exception != null) throw new RuntimeExecutionException(exception);
            // Play services throws CancellationException for a canceled task, not
            // IllegalStateException.
            if (canceled) throw new IllegalStateException("Task is canceled");
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            // Runs inside this add call; Play services posts listeners to the main thread instead.
            if (isSuccessful()) listener.onSuccess(result);
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            if (exception != null) listener.onFailure(exception);
            return this;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            listener.onComplete(this);
            return this;
        }

        @Override
        public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
            if (canceled) listener.onCanceled();
            return this;
        }
    }
}
