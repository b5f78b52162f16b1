/*
 * Serves two roles, chosen by constructor. Built with a u5_2, c reads 4-byte entries and registers
 * a reader in the u5_2's e map for each id with a nonzero number. Built with a writer and a ping
 * record, k_5 stores the ping in the offline_buffered_pings table and asks a service to schedule
 * sending. Both fields are typed Object and cast per role, so calling the other role's method
 * throws ClassCastException.
 */
package app.ping;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import o3.c1_2;
import o3.l0_2;
import o3.o1_2;

import r4.a81;
import r4.gx2;
import r4.l61;
import r4.n5_2;
import r4.o5_2;
import r4.sp1;
import r4.t5_2;
import r4.u5_2;
import r4.v51;
import r4.x5_2;
import r4.xa1;
import r4.z71;

public final class OfflinePingTask implements n5_2, sp1 {
    public final Object context;
    public final Object pingData;

    public OfflinePingTask(Object writer, Object pingData) {
        this.context = writer;
        this.pingData = pingData;
    }

    public OfflinePingTask(u5_2 parser) {
        this.pingData = parser;
        // A 4-byte v51 buffer is reused as the bit reader for every entry.
        this.context = new v51(4, new byte[4]);
    }

    @Override
    public final void a(xa1 timestampAdjuster, gx2 output, x5_2 idGenerator) {
    }

    @Override
    public final void c(l61 packet) {
        // Parsing continues only when the first n() result is 0 and the next has its top bit set.
        if (packet.n() != 0) {
            return;
        }
        if ((packet.n() & 0x80) == 0) {
            return;
        }
        packet.f(6);
        // Only whole entries are read: 14 remaining bytes give 3 entries, and the last 2 bytes are
        // ignored.
        int count = packet.c - packet.b;
        // Each entry is 4 bytes: a 16-bit number, 3 reserved bits and a 13-bit id
        for (int entry = 0; entry < count / 4; entry++) {
            v51 bits = (v51) this.context;
            packet.a(bits.a, 0, 4);
            bits.c(0);
            int programNumber = bits.a(16);
            bits.e(3);
            // An entry whose number is 0 only skips its 13-bit id and registers nothing.
            if (programNumber == 0) {
                bits.e(13);
            } else {
                int pid = bits.a(13);
                // A reader is added only for an id not yet in e, so a repeated id keeps its first
                // reader.
                if (((u5_2) this.pingData).e.get(pid) == null) {
                    u5_2 reader = (u5_2) this.pingData;
                    reader.e.put(pid, new o5_2(new t5_2(reader, pid)));
                }
            }
        }
        ((u5_2) this.pingData).e.remove(0);
    }

    @Override
    public final Object k_5(Object db) {
        z71 writer = (z71) this.context;
        a81 ping = (a81) this.pingData;
        SQLiteDatabase database = (SQLiteDatabase) db;
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(ping.a));
        contentValues.put("gws_query_id", ping.b);
        contentValues.put("url", ping.c);
        // event_state is stored as d minus one, so a d of 1 is written as 0.
        contentValues.put("event_state", Integer.valueOf(ping.d - 1));
        database.insert("offline_buffered_pings", null, contentValues);
        o1_2 utilities = l3.q_2.A.c;
        // If no service is returned, scheduling is skipped. A RemoteException is logged and not
        // rethrown, so k_5 still returns null.
        l0_2 service = o1_2.F(writer.j);
        if (service != null) {
            try {
                Context appContext = writer.j;
                service.zze(new n4.b_2<>(appContext));
            } catch (RemoteException e) {
                c1_2.l("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }
}
