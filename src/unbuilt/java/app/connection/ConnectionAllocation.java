package app.connection;

import internal.Platform;
import internal.Util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import io.AsyncTimeout;
import http.Call;
import http.ConnectionListener;
import http.EventListener;
import http.OkHttpClient;
import http.RealCall;

/** Tracks the connection and the exchange used by a single call. */
public final class ConnectionAllocation {

  public final RealConnectionPool connectionPool;

  public final EventListener eventListener;

  public final Call call;
  public final OkHttpClient client;
  public RealConnection connection;

  /** True once no further exchanges may be started. Guarded by {@link #connectionPool}. */
  public boolean noNewExchanges;

  /** The exchange in progress, or null if there is none. */
  @Nullable
  public Exchange currentExchange;

  /** True once {@link #cancel} has been called. */
  public boolean canceled;

  /** True once the response of the current exchange is done. */
  public boolean responseDone;

  /** True once the request of the current exchange is done. */
  public boolean requestDone;

  // Cancels the call when it fires.
  public final AsyncTimeout timeout = new AsyncTimeout() {
    @Override public final void timedOut() {
      cancel();
    }
  };

  // Guarded by the connection pool.
  public ExchangeFinder exchangeFinder;

  @Nullable public Object callTag;

  public ConnectionListener closedListener;

  public boolean timeoutDisabled;

  public ConnectionAllocation(OkHttpClient client, RealCall okHttpCalling) {
    this.client = client;
    Platform platform = Platform.instance;
    platform.getClass();
    connectionPool = (RealConnectionPool) client.connectionStore.pool;
    this.call = okHttpCalling;
    eventListener = (EventListener) client.eventListenerFactory.listener;
    timeout.timeout(0, TimeUnit.MILLISECONDS);
  }

  /**
   * Cancels the current exchange. Without one, closes the raw socket of the connection that is
   * being set up, or else of the call's connection.
   */
  public final void cancel() {
    Exchange exchangeToCancel;
    RealConnection connectionToCancel;
    // Both targets are read under the pool lock but cancelled outside it, so a slow socket close
    // never holds the lock that the other methods here wait on.
    synchronized (connectionPool) {
      canceled = true;
      exchangeToCancel = currentExchange;
      // A connection still being set up by the finder is preferred over the one already attached
      // to the call.
      if (exchangeFinder != null && exchangeFinder.pendingConnection != null) {
        connectionToCancel = exchangeFinder.pendingConnection;
      } else {
        connectionToCancel = connection;
      }
    }
    if (exchangeToCancel != null) {
      exchangeToCancel.codec.cancel();
    } else if (connectionToCancel != null) {
      Util.closeQuietly(connectionToCancel.rawSocket);
    }
  }

  /** Clears the current exchange; fails once no further exchanges may be started. */
  public final void clearExchange() {
    synchronized (connectionPool) {
      if (noNewExchanges) {
        throw new IllegalStateException();
      }
      currentExchange = null;
    }
  }

  /**
   * Records that the request and/or the response of {@code exchange} is done. Once both are done,
   * counts a success on its connection, detaches the exchange and releases the connection.
   * Returns {@code e}, possibly wrapped by {@link #release}.
   */
  @Nullable public final IOException exchangeMessageDone(
      Exchange exchange, boolean requestDone, boolean responseDone, @Nullable IOException e) {
    boolean released = false;
    synchronized (connectionPool) {
      // A report for an exchange that is no longer current returns e unchanged and sets no flags.
      if (exchange != currentExchange) {
        return e; // Not the current exchange.
      }
      // changed is true only when this call flips a flag from false to true. Example: request done
      // (no release), then response done (release once), then a repeated response report (no
      // second success, no second release).
      boolean changed = false;
      if (requestDone) {
        changed = !this.requestDone;
        this.requestDone = true;
      }
      if (responseDone) {
        if (!this.responseDone) {
          changed = true;
        }
        this.responseDone = true;
      }
      if (this.requestDone
          && this.responseDone
          && changed) {
        released = true;
        currentExchange.connection().successCount++;
        currentExchange = null;
      }
    }

    if (released) {
      e = release(e, false);
    }
    return e;
  }

  /** Forbids further exchanges on this call and releases its connection if it is unused. */
  @Nullable public final IOException streamFailed(@Nullable IOException e) {
    synchronized (connectionPool) {
      noNewExchanges = true;
    }
    return release(e, false);
  }

  /**
   * Detaches the connection when {@code runnable} is set or no further exchanges may start, and
   * closes its socket if the pool gave it up. When the call has no exchange left and its timeout
   * fired, returns an {@link InterruptedIOException} caused by {@code e}; otherwise {@code e}.
   */
  @Nullable public final IOException release(@Nullable IOException e, boolean runnable) {
    Socket socketToClose = null;
    boolean noActiveCall = false;
    RealConnection releasedConnection = null;
    synchronized (connectionPool) {
      // Releasing with runnable set while an exchange is running is a caller error.
      if (runnable && currentExchange != null) {
        throw new IllegalStateException("cannot release connection while it is in use");
      }

      releasedConnection = connection;
      // Detach only when no exchange is running and either the caller asked for it or no new
      // exchanges may start.
      socketToClose = releasedConnection != null
                && currentExchange == null
                && (runnable || noNewExchanges)
          ? removeFromConnection()
          : null;

      // After this, releasedConnection is non-null only if the connection was actually detached
      // above.
      if (connection != null) {
        releasedConnection = null;
      }

      noActiveCall = noNewExchanges && currentExchange == null;
    }
    Util.closeQuietly(socketToClose);

    if (releasedConnection != null) {
      eventListener.getClass();
    }

    if (noActiveCall) {
      // exit() tells whether the timeout fired; if so, an InterruptedIOException replaces e and
      // keeps e as its cause.
      if (!timeoutDisabled && timeout.exit()) {
        InterruptedIOException result = new InterruptedIOException("timeout");
        if (e != null) result.initCause(e);
        e = result;
      }

      eventListener.getClass();
    }
    return e;
  }

  /**
   * Removes this call from its connection. Returns the connection's socket when the connection
   * became idle and was dropped from the pool, so that the caller closes it; otherwise null.
   */
  @Nullable public final Socket removeFromConnection() {
    // Must be called with connectionPool locked, since notifyAll below needs that monitor.
    // Requires a non-null connection.
    RealConnection released = connection;

    // The list holds weak references, so entries are matched by referent identity. -1 means this
    // call was not registered, which is treated as a broken invariant.
    int fromStatus = -1;
    for (int i = 0, size = released.calls.size(); i < size; i++) {
      Reference<?> reference = (Reference<?>) released.calls.get(i);
      if (reference.get() == this) {
        fromStatus = i;
        break;
      }
    }

    if (fromStatus == -1) {
      throw new IllegalStateException();
    }
    connection.calls.remove(fromStatus);
    connection = null;

    // Only the last call leaving makes the connection idle. idleAtNanos records when it became
    // idle.
    if (released.calls.isEmpty()) {
      released.idleAtNanos = System.nanoTime();
      RealConnectionPool pool = connectionPool;
      pool.getClass();
      boolean evicted = false;
      // An idle connection stays pooled unless it takes no new exchanges or the pool keeps none.
      if (!released.noNewExchanges && pool.maxIdleConnections != 0) {
        pool.notifyAll();
      } else {
        pool.connections.remove(released);
        evicted = true;
      }
      if (evicted) {
        return released.socket;
      }
    }

    return null;
  }

  /**
   * Weak, so an entry in a connection's call list does not by itself keep a call reachable.
   */
  public static final class CallReference extends WeakReference<ConnectionAllocation> {
    /** Extra data recorded when the reference was created. */
    public final Object callStackTrace;

    public CallReference(ConnectionAllocation referent, Object callStackTrace) {
      super(referent);
      this.callStackTrace = callStackTrace;
    }
  }
}
