/*
 * Stand-in for OpenWeatherMap's current weather server, which can't be reached here. It serves
 * GET /data/2.5/weather?lat=&lon=&units= on a loopback port and works each answer out from the
 * request: the nearest place in places.json, its weather in the units asked for, and today's
 * sunrise and sunset at the asked coordinate. It has no accounts, so it checks no key.
 */
package openweathermap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer {

    private static final double EARTH_RADIUS_KM = 6371.0;

    /** One row of places.json: its weather in kelvin, %, hPa and m/s. */
    static class Place {
        String name;
        double lat;
        double lon;
        double temp;
        int humidity;
        double pressure;
        double wind;
        int clouds;
        String description;
        String icon;
    }

    private final Gson gson = new Gson();
    private final List<Place> places;
    private final HttpServer server;

    public WeatherServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                WeatherServer.class.getResourceAsStream("places.json"), StandardCharsets.UTF_8)) {
            places = gson.fromJson(in, new TypeToken<List<Place>>() {}.getType());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/data/2.5/weather", this::weather);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void weather(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (NullPointerException | NumberFormatException e) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("cod", "400");
            error.put("message", "lat and lon must be numbers");
            send(exchange, 400, error);
            return;
        }
        // Only lat, lon and units are read. OpenWeatherMap's lang parameter, which translates the
        // description, is ignored here, so the description is always the one in places.json.
        send(exchange, 200, answer(nearest(lat, lon), lat, lon, query.get("units")));
    }

    private Place nearest(double lat, double lon) {
        Place nearest = null;
        double nearestKm = Double.MAX_VALUE;
        for (Place place : places) {
            double km = distanceKm(lat, lon, place.lat, place.lon);
            if (km < nearestKm) {
                nearest = place;
                nearestKm = km;
            }
        }
        return nearest;
    }

    /** Great-circle distance by the haversine formula. */
    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }

    private static Map<String, Object> answer(Place place, double lat, double lon, String units) {
        double temp = place.temp;
        double wind = place.wind;
        if ("metric".equals(units)) {
            temp = place.temp - 273.15;
        } else if ("imperial".equals(units)) {
            temp = (place.temp - 273.15) * 9 / 5 + 32;
            wind = place.wind * 3600 / 1609.344;
        }
        Map<String, Object> main = new LinkedHashMap<>();
        main.put("temp", round(temp));
        main.put("humidity", place.humidity);
        main.put("pressure", place.pressure);
        Map<String, Object> weather = new LinkedHashMap<>();
        weather.put("description", place.description);
        weather.put("icon", place.icon);
        long[] sun = sunriseAndSunset(LocalDate.now(ZoneOffset.UTC), lat, lon);
        Map<String, Object> sys = new LinkedHashMap<>();
        sys.put("sunrise", sun[0]);
        sys.put("sunset", sun[1]);

        // The answer has only these six blocks. OpenWeatherMap's own answer also carries coord,
        // id, dt, timezone, visibility and cod, which a client reading them would not find here.
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("name", place.name);
        answer.put("main", main);
        answer.put("weather", Collections.singletonList(weather));
        answer.put("wind", Collections.singletonMap("speed", round(wind)));
        answer.put("clouds", Collections.singletonMap("all", place.clouds));
        answer.put("sys", sys);
        return answer;
    }

    /**
     * Sunrise and sunset on the given UTC day, in seconds since the epoch, from NOAA's approximate
     * solar equations. Where the sun never sets both lie twelve hours from solar noon; where it
     * never rises both fall at solar noon.
     */
    private static long[] sunriseAndSunset(LocalDate day, double lat, double lon) {
        double year = 2 * Math.PI / 365 * (day.getDayOfYear() - 1);
        double equationOfTimeMinutes = 229.18 * (0.000075 + 0.001868 * Math.cos(year) - 0.032077 * Math.sin(year)
                - 0.014615 * Math.cos(2 * year) - 0.040849 * Math.sin(2 * year));
        double declination = 0.006918 - 0.399912 * Math.cos(year) + 0.070257 * Math.sin(year)
                - 0.006758 * Math.cos(2 * year) + 0.000907 * Math.sin(2 * year)
                - 0.002697 * Math.cos(3 * year) + 0.00148 * Math.sin(3 * year);
        double phi = Math.toRadians(lat);
        double cosHourAngle = Math.cos(Math.toRadians(90.833)) / (Math.cos(phi) * Math.cos(declination))
                - Math.tan(phi) * Math.tan(declination);
        double hourAngle = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosHourAngle))));
        double noonMinutes = 720 - 4 * lon - equationOfTimeMinutes;
        long midnight = day.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        return new long[] {
                midnight + Math.round((noonMinutes - 4 * hourAngle) * 60),
                midnight + Math.round((noonMinutes + 4 * hourAngle) * 60)};
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private void send(HttpExchange exchange, int status, Map<String, Object> body) throws IOException {
        byte[] json = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }
}
