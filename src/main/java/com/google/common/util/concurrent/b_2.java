package com.google.common.util.concurrent;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class b_2 extends GwtFuturesCatchingSpecialization {
    public static <V> void a(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        // Only the callback is checked here; a null future fails at the call to addListener instead.
        Preconditions.checkNotNull(callback);
        future.addListener(new a_2<>(future, callback), executor);
    }

    public static <V> V b(Future<V> future) throws ExecutionException {
        // Reading the value is allowed only once the future is done; a pending future fails this
        // check, with the future in the message.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return Uninterruptibles.getUninterruptibly(future);
    }

    /**
     * Each run passes exactly one outcome to s: a failure through s.onFailure or a value through s.onSuccess.
     */
    private static final class a_2<V> implements Runnable {
        final Future<V> r;
        final FutureCallback<? super V> s;

        a_2(Future<V> future, FutureCallback<? super V> callback) {
            this.r = future;
            this.s = callback;
        }

        @Override
        public void run() {
            Future<V> future = this.r;
            // A failure reported by the helper goes straight to s.onFailure, and the value is never read.
            if (future instanceof InternalFutureFailureAccess) {
                Throwable failure = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future);
                if (failure != null) {
                    this.s.onFailure(failure);
                    return;
                }
            }
            Object value;
            // An ExecutionException is unwrapped so s.onFailure gets its cause; a RuntimeException or
            // Error goes to s.onFailure unchanged.
            try {
                value = b_2.b(this.r);
            } catch (ExecutionException e) {
                // This thrown value is an ExecutionException
                this.s.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                // This thrown value is either RuntimeException or Error
                this.s.onFailure(e);
                return;
            }

            // Reached only when reading the value threw nothing.
            this.s.onSuccess((V) value);
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this).addValue(this.s).toString();
        }
    }
}
