/*
 * Resolves host names through InetAddress.getAllByName and hands OkHttp a list with IPv4 addresses
 * ahead of all others, so connections try IPv4 routes first.
 */
package com.book.weaponRead.network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns implements Dns {

    /**
     * Resolves the host through the system resolver and orders
     * {@code IPv4} addresses ahead of all others.
     */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (hostname == null) throw new UnknownHostException("hostname == null");

        try {
            List<InetAddress> result = new ArrayList<>();
            InetAddress[] addresses = InetAddress.getAllByName(hostname);
            for (InetAddress address : addresses) {
                if (address instanceof Inet4Address) {
                    // Inserting at index 0 also reverses the IPv4 addresses among themselves: [A4,
                    // B6, C4] gives [A4], then [A4, B6], then [C4, A4, B6].
                    result.add(0, address);
                } else {
                    result.add(address);
                }
            }
            return result;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
            new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
