package app.home;

import app.library.EntryComparator;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Dns;

/**
 * The player's DNS: the system's answer with the IPv4 addresses first (EntryComparator's order 10),
 * so streams are not held up by unreachable IPv6 routes.
 */
public final class Ipv4FirstDns implements Dns {
   @Override
   public List<InetAddress> lookup(String hostname) throws UnknownHostException {
      List<InetAddress> addresses = new ArrayList<>(Dns.SYSTEM.lookup(hostname));
      addresses.sort(new EntryComparator(10));
      return addresses;
   }
}
