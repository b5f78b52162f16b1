/*
 * Stand-in for the fuel-price site www.mypetrolprice.com that ReminderReceiver reads over plain
 * http (port 80). The real site is never reached: in the tests and the start the JVM resolves host
 * names only through the file ./hosts beside this one (surefire's -Djdk.net.hosts.file), which maps
 * that host to 127.0.0.1, where this server answers.
 */
package com.mypetrolprice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves one page per fuel and city, {@code /<n>/<Fuel>-price-in-<City>}, with today's price in the
 * element {@code #BC_lblCurrent} ("₹ 96.72 / Litre"; LPG as "... IS ₹ 903.00 per 14.2 Kg
 * Cylinder"). The prices are those set with {@link #setPrice}, or a page's whole text set with
 * {@link #setLabel}; any other page is 404.
 */
public final class FuelPriceSite implements HttpHandler {

    private static final Pattern PAGE = Pattern.compile("/\\d+/([A-Za-z]+)-price-in-([^/]+)");
    private static final long BIND_WAIT_MS = 60_000;

    private final Map<String, String> labels = new ConcurrentHashMap<>();
    private HttpServer server;

    private FuelPriceSite() {
    }

    /** Starts the site on 127.0.0.1:80, waiting while another run on this machine holds the port. */
    public static FuelPriceSite start() throws IOException, InterruptedException {
        FuelPriceSite site = new FuelPriceSite();
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), 80);
        long giveUp = System.currentTimeMillis() + BIND_WAIT_MS;
        while (site.server == null) {
            try {
                site.server = HttpServer.create(address, 0);
            } catch (BindException busy) {
                if (System.currentTimeMillis() > giveUp) {
                    throw busy;
                }
                Thread.sleep(200);
            }
        }
        site.server.createContext("/", site);
        site.server.start();
        return site;
    }

    /** Sets today's price of a fuel (Petrol, Diesel, CNG, LPG) in a city, e.g. ("Mumbai", "CNG", "76.00"). */
    public void setPrice(String city, String fuel, String price) {
        setLabel(city, fuel, fuel.equals("LPG")
                ? "Domestic LPG cylinder price today IS \u20b9 " + price + " per 14.2 Kg Cylinder"
                : "\u20b9 " + price + (fuel.equals("CNG") ? " / Kg" : " / Litre"));
    }

    /** Sets the whole text of a page's price element, as a changed page may read, e.g. ("Pune", "LPG", "Not listed today"). */
    public void setLabel(String city, String fuel, String label) {
        labels.put(fuel + "-price-in-" + city, label);
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Matcher page = PAGE.matcher(exchange.getRequestURI().getPath());
        String key = page.matches() ? page.group(1) + "-price-in-" + page.group(2) : "";
        String label = labels.get(key);
        byte[] body;
        if (label == null) {
            body = "<html><body><h1>Page not found</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(404, body.length);
        } else {
            String fuel = page.group(1);
            body = ("<html><head><title>" + fuel + " Price in " + page.group(2) + " Today</title></head><body>"
                    + "<h1>" + fuel + " Price in " + page.group(2) + "</h1>"
                    + "<span id=\"BC_lblCurrent\">" + label + "</span></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
