package com.google.common.util.concurrent;

import base.ArgChecks;
import base.ObjectHelpers;
import internal.AbstractFutureHelper;
import internal.AbstractFutureNode;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class b_2 extends c_2 {
    public static <V> void a(d_2<V> future, com.google.common.util.concurrent.a_2<? super V> callback, Executor executor) {
        // Only the callback is checked here; a null future fails at the call to g instead.
        ArgChecks.checkNotNull(callback);
        future.g(new a_2<>(future, callback), executor);
    }

    public static <V> V b(Future<V> future) throws ExecutionException {
        // Reading the value is allowed only once the future is done; a pending future fails this
        // check, with the future in the message.
        ArgChecks.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return e_2.a(future);
    }

    /**
     * Each run passes exactly one outcome to s: a failure through s.b or a value through s.a.
     */
    private static final class a_2<V> implements Runnable {
        final Future<V> r;
        final com.google.common.util.concurrent.a_2<? super V> s;

        a_2(Future<V> future, com.google.common.util.concurrent.a_2<? super V> callback) {
            this.r = future;
            this.s = callback;
        }

        @Override
        public void run() {
            Future<V> future = this.r;
            // A failure reported by the helper goes straight to s.b, and the value is never read.
            if (future instanceof AbstractFutureNode) {
                Throwable failure = AbstractFutureHelper.tryGetFailure((AbstractFutureNode) future);
                if (failure != null) {
                    this.s.b(failure);
                    return;
                }
            }
            Object value;
            // An ExecutionException is unwrapped so s.b gets its cause; a RuntimeException or
            // Error goes to s.b unchanged.
            try {
                value = b_2.b(this.r);
            } catch (ExecutionException e) {
                // This thrown value is an ExecutionException
                this.s.b(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                // This thrown value is either RuntimeException or Error
                this.s.b(e);
                return;
            }

            // Reached only when reading the value threw nothing.
            this.s.a((V) value);
        }

        @Override
        public String toString() {
            return ObjectHelpers.toStringHelper(this).addValue(this.s).toString();
        }
    }
}
