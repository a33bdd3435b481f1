/*
 * Builds a Gson whose int, long and double fields, primitive or boxed, are read through one
 * lenient adapter. The adapter reads each value as text, trims it, parses it as a BigDecimal, then
 * narrows it to the kind it was created for. JSON null stays null.
 */
package com.ixdevo.android.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * 解析后台数据用的 Gson：数字字段收到 ""（或 "null"）时当作 0，收到 "12" 这样的字符串数字时照常解析
 */
public class GsonAdapter {

    private GsonAdapter() {
    }

    public static Gson buildGson() {
        TypeAdapter<Number> intAdapter = new LenientNumberAdapter(LenientNumberAdapter.INT);
        TypeAdapter<Number> longAdapter = new LenientNumberAdapter(LenientNumberAdapter.LONG);
        TypeAdapter<Number> doubleAdapter = new LenientNumberAdapter(LenientNumberAdapter.DOUBLE);
        // Both the primitive and the boxed class are registered because Gson matches adapters by
        // exact type; registering only Integer would leave int fields on the default adapter.
        return new GsonBuilder()
                .registerTypeAdapter(int.class, intAdapter)
                .registerTypeAdapter(Integer.class, intAdapter)
                .registerTypeAdapter(long.class, longAdapter)
                .registerTypeAdapter(Long.class, longAdapter)
                .registerTypeAdapter(double.class, doubleAdapter)
                .registerTypeAdapter(Double.class, doubleAdapter)
                .create();
    }

    private static class LenientNumberAdapter extends TypeAdapter<Number> {
        static final int INT = 0;
        static final int LONG = 1;
        static final int DOUBLE = 2;

        private final int kind;

        LenientNumberAdapter(int kind) {
            this.kind = kind;
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            // Numbers are written back as plain JSON numbers, never as strings.
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            // The null token must be consumed so the reader moves past it.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // nextString accepts both JSON strings and JSON numbers, so 12 and "12" take the same
            // path. A boolean, object or array makes it throw.
            String text = in.nextString().trim();
            if (text.isEmpty() || "null".equalsIgnoreCase(text)) {
                return convert(BigDecimal.ZERO);
            }
            try {
                return convert(new BigDecimal(text));
            } catch (NumberFormatException e) {
                // Text such as "abc" is wrapped as JsonSyntaxException, the exception Gson callers
                // get for bad data.
                throw new JsonSyntaxException("不是数字：" + text, e);
            }
        }

        private Number convert(BigDecimal value) {
            switch (kind) {
                case INT:
                    // Narrowing follows BigDecimal rules: "12.9" becomes 12, and a value past the
                    // int range keeps only its low-order bits instead of failing.
                    return value.intValue();
                case LONG:
                    return value.longValue();
                default:
                    // DOUBLE, and any kind other than INT or LONG, gives a double; for example,
                    // "1.5" reads as 1.5.
                    return value.doubleValue();
            }
        }
    }
}
