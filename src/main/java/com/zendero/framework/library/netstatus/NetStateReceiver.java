/*
 * Keeps at most one connectivity receiver, registered on the application context, and forwards
 * network changes to a static list of observers. register and unregister guard that single
 * instance. onReceive reads availability and network type, drops broadcasts whose availability
 * matches the last one reported, and calls onNetConnected with the type or onNetDisConnect on each
 * observer. Observers stay in the list across unregister and register until they are removed.
 */
package com.zendero.framework.library.netstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to connectivity changes while registered and tells the observers (e.g. the base
 * activity, which calls its onNetworkConnected/onNetworkDisConnected hooks).
 */
public class NetStateReceiver extends BroadcastReceiver {

    /**
     * Told when the network comes and goes.
     */
    public interface NetChangeObserver {
        void onNetConnected(NetStatusHelper.NetStatusCallback type);

        void onNetDisConnect();
    }

    /**
     * Non-null only while registered; register and unregister check it so that repeated calls do
     * nothing.
     */
    private static NetStateReceiver receiver;
    private static final List<NetChangeObserver> OBSERVERS = new ArrayList<>();
    /**
     * Availability last reported, null until the first broadcast after registering, so that first
     * broadcast is always forwarded.
     */
    private static Boolean lastAvailable;

    public static synchronized void register(Context context) {
        if (receiver != null) {
            return;
        }
        receiver = new NetStateReceiver();
        context.getApplicationContext().registerReceiver(receiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void unregister(Context context) {
        if (receiver == null) {
            return;
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is no longer
        // registered; catching it lets the state below still be reset.
        try {
            context.getApplicationContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered any more
        }
        receiver = null;
        // With this cleared, the first broadcast after a later register is reported even if
        // availability has not changed.
        lastAvailable = null;
    }

    public static synchronized void registerObserver(NetChangeObserver observer) {
        // Duplicates are ignored (by equals), so one observer is called once per change.
        if (!OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    public static synchronized void removeObserver(NetChangeObserver observer) {
        OBSERVERS.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean available = NetStatusHelper.isNetworkAvailable(context);
        NetStatusHelper.NetStatusCallback type = NetStatusHelper.getNetworkType(context);
        List<NetChangeObserver> observers;
        synchronized (NetStateReceiver.class) {
            // Only changes in availability reach observers. For example, a switch from Wi-Fi to
            // mobile that arrives as connected then connected sends nothing, so observers don't
            // get the new type.
            if (lastAvailable != null && lastAvailable == available) {
                return;
            }
            lastAvailable = available;
            // Observers are copied under the lock and called outside it, so a callback may add or
            // remove observers without changing the list being iterated.
            observers = new ArrayList<>(OBSERVERS);
        }
        for (NetChangeObserver observer : observers) {
            if (available) {
                observer.onNetConnected(type);
            } else {
                observer.onNetDisConnect();
            }
        }
    }
}
