/*
 * Wraps a non-blocking SocketChannel and its SelectionKey, handling reads, writes, pausing and the
 * end and close callbacks. k and t supply the channel, the address, the server and the key that
 * the other methods use, so both must run first. Reads in p fill a buffer taken from f, append it
 * to the pending data in e and hand that to k.a. Writes in f run only on the thread from d.j() and
 * switch OP_WRITE interest on or off by the bytes left. While the flag n is set, p reads nothing,
 * and d clears it and flushes what is pending.
 */
package com.koushikdutta.async;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

public class a implements d_2 {
    private f b;
    private SelectionKey c;
    private c_2 d;
    private com.koushikdutta.async.l.a m;

    private e_2 e = new e_2();
    
    InetSocketAddress a;
    
    com.koushikdutta.async.util.a f;
    
    
    /**
     * Sets OP_WRITE interest while bytes remain and clears it at zero, so the selector wakes for
     * writability only when there is something to send. An invalid key is reported as an
     * IOException that wraps a CancelledKeyException.
     */
    private void m(int remainingBytes) throws IOException {
        if (!c.isValid()) {
            throw new IOException(new CancelledKeyException());
        }
        
        if (remainingBytes > 0)
            c.interestOps(c.interestOps() | SelectionKey.OP_WRITE);
        else
            c.interestOps(c.interestOps() & ~SelectionKey.OP_WRITE);
    }

    @Override
    public c_2 a() {
        return d;
    }
    
    boolean n = false;
    
    @Override
    public boolean b() {
        return n;
    }
    
    private void u() {
        // Pending data goes to k.a only when e.i() holds.
        if (e.i())
            k.a(this, e);
    }
    
    @Override
    public void c() {
        b.e();
    }

    @Override
    public void close() {
        // l cancels the key and closes the channel first; q then reports a null exception to the
        // closed handler, at most once.
        l();
        q(null);
    }
    
    Exception l;

    @Override
    public void d() {
        // From any other thread the call reposts itself through d.v and returns at once.
        if (d.j() != Thread.currentThread()) {
            d.v(new Runnable() {
                @Override
                public void run() {
                    d();
                }
            });
            return;
        }
        
        if (!n)
            return;
        n = false;

        // re-enable read interest on the channel
        try {
            // Failures here are ignored, such as a CancelledKeyException from a key that was
            // already cancelled.
            c.interestOps(c.interestOps() | SelectionKey.OP_READ);
        }
        catch (Exception e) {
        }

        // Pending data is flushed first; if the socket is no longer open, the exception that s
        // stored in l is reported now.
        u();
        if (!n())
            s(l);
    }

    @Override
    public void e(com.koushikdutta.async.l.a callback) {
        m = callback;
        
    }

    @Override
    public void f(final e_2 bb) {
        if (d.j() != Thread.currentThread()) {
            d.v(new Runnable() {
                @Override
                public void run() {
                    f(bb);
                }
            });
            return;
        }
        
        // Writes are dropped without error once b.c() is false.
        if (!b.c())
            return;

        try {
            // try to write
            int remaining = bb.n();
            ByteBuffer[] buffers = bb.f();
            b.g(buffers);
            bb.b(buffers);
            // update our write interest (turn it on/off)
            m(bb.n());
            // The count before bb.b(buffers) minus the count after is what d.r receives; e.g. 100
            // before and 40 after reports 60.
            int remainder = remaining - bb.n();
            d.r(remainder);
        }
        catch (IOException e) {
            // A failed write closes the socket and fires both the end callback and the closed
            // callback with the exception.
            l();
            s(e);
            q(e);
        }
    }

    com.koushikdutta.async.l.c_2 i;
    @Override
    public void g(com.koushikdutta.async.l.c_2 callback) {
        this.i = callback;
    }
    com.koushikdutta.async.l.e_2 h;
    @Override
    public void h(com.koushikdutta.async.l.e_2 handler) {
        h = handler;
    }
    com.koushikdutta.async.l.a j;
    @Override
    public void i(com.koushikdutta.async.l.a handler) {
        j = handler;
    }
    @Override
    public com.koushikdutta.async.l.c_2 j() {
        return i;
    }


    a() {
    }
    
    void k(SocketChannel socket, InetSocketAddress address) throws IOException {
        this.a = address;
        f = new com.koushikdutta.async.util.a();
        this.b = new j(socket);
    }

    public void l() {
        c.cancel();
        try {
            b.close();
        }
        catch (IOException e) {
        }
    }

    public boolean n() {
        return b.c() && c.isValid();
    }
    
    public void o() {
        // Write interest is dropped when b.a() is false, before h is notified.
        if (!b.a()) {
            // turn off write interest
            c.interestOps(c.interestOps() & ~SelectionKey.OP_WRITE);
        }
        if (h != null)
            h.a();
    }
    
    int p() {
        u();
        if (n)
            return 0;
        int total = 0;
        try {
            ByteBuffer buffer = f.a();
            long read = b.read(buffer);
            
            boolean eof = false;
            // A negative count means end of stream: the socket closes, the buffer is still
            // handled, and then end and close are both reported with null.
            if (read < 0) {
                l();
                eof = true;
            }
            else {
                total += read;
            }
            
            if (read > 0) {
                f.c(read);
                ((Buffer) buffer).flip();
                e.a(buffer);
                k.a(this, e);
            }
            else {
                // A buffer that received no bytes goes to e_2.l instead of being appended to e.
                e_2.l(buffer);
            }
            if (eof) {
                s(null);
                q(null);
            }
            return total;
        }
        catch (Exception e) {
            l();
            s(e);
            q(e);
        }
        
        return total;
    }

    boolean g;
    protected void q(Exception e) {
        // g ensures the closed handler fires at most once, and j is cleared after it runs.
        if (g)
            return;
        g = true;
        if (j != null) {
            j.a(e);
            j = null;
        }
    }

    boolean k_3;
    void r(Exception e) {
        // k_3 limits the end report to one; if m is not set, a non-null exception is logged
        // instead.
        if (k_3)
            return;

        k_3 = true;
        if (m != null)
            m.a(e);
        else if (e != null)
            Log.e("NIO", "Unhandled exception", e);
    }
    
    void s(Exception e) {
        // While e.i() holds, the exception is held in l and reported later from d, after the data
        // is flushed.
        if (this.e.i()) {
            this.l = e;
            return;
        }
        r(e);
    }

    void t(c_2 server, SelectionKey key) {
        this.d = server;
        this.c = key;
    }
}
