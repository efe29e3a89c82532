/*
 * Registers HTTP handlers on StandIns for four Youdao paths, and start() must run before any
 * request, since answer compares each form against the static key and secret that start() fills
 * in. The three JSON paths go through answer, which rejects a wrong key, sign type or sign, an
 * empty q or an unlisted language before the path's own handler builds the reply. Every translated
 * string is built by translate, word and say over the WORDS table.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Youdao open API (openapi.youdao.com): text translation /api, photo translation
 * /ocrtransapi, speech translation /speechtransapi and the speech audio /ttsapi. It checks the v3
 * sign with the key and secret of the same setting the app reads (system properties youdao.appKey
 * and youdao.appSecret, taken when start() runs) and translates word by word with the small
 * Chinese/English/Korean/Japanese word list below; unknown words stay as they are. There is no OCR
 * and no speech recognition: the "recognised" text of a picture is its size and main colour, that
 * of a recording its length and loudness, both said in the source language.
 */
public final class YoudaoStandIn {

    private static final String HOST = "https://openapi.youdao.com";
    /** Columns of WORDS. */
    private static final List<String> LANGS = Arrays.asList("zh-CHS", "en", "ko", "ja");
    private static final String[][] WORDS = {
            {"你好", "hello", "안녕하세요", "こんにちは"},
            {"谢谢", "thanks", "감사합니다", "ありがとう"},
            {"再见", "goodbye", "잘가요", "さようなら"},
            {"我们", "we", "우리", "私たち"},
            {"我", "I", "나", "私"},
            {"你", "you", "당신", "あなた"},
            {"他", "he", "그", "彼"},
            {"是", "is", "이다", "です"},
            {"爱", "love", "사랑", "愛"},
            {"喜欢", "like", "좋아해요", "好き"},
            {"学习", "study", "공부", "勉強"},
            {"韩语", "Korean", "한국어", "韓国語"},
            {"中文", "Chinese", "중국어", "中国語"},
            {"英语", "English", "영어", "英語"},
            {"日语", "Japanese", "일본어", "日本語"},
            {"朋友", "friend", "친구", "友達"},
            {"今天", "today", "오늘", "今日"},
            {"明天", "tomorrow", "내일", "明日"},
            {"天气", "weather", "날씨", "天気"},
            {"好", "good", "좋은", "良い"},
            {"吃", "eat", "먹다", "食べる"},
            {"饭", "rice", "밥", "ご飯"},
            {"水", "water", "물", "水"},
            {"咖啡", "coffee", "커피", "コーヒー"},
            {"书", "book", "책", "本"},
            {"学校", "school", "학교", "学校"},
            {"老师", "teacher", "선생님", "先生"},
            {"学生", "student", "학생", "学生"},
            {"图片", "picture", "사진", "写真"},
            {"宽", "width", "너비", "幅"},
            {"高", "height", "높이", "高さ"},
            {"红色", "red", "빨간색", "赤"},
            {"绿色", "green", "초록색", "緑"},
            {"蓝色", "blue", "파란색", "青"},
            {"白色", "white", "흰색", "白"},
            {"黑色", "black", "검은색", "黒"},
            {"灰色", "gray", "회색", "灰色"},
            {"黄色", "yellow", "노란색", "黄色"},
            {"声音", "sound", "소리", "音"},
            {"秒", "seconds", "초", "秒"},
            {"响亮", "loud", "큰", "大きい"},
            {"轻", "quiet", "작은", "静か"},
    };
    private static final String[] COLOURS = {"red", "green", "blue", "white", "black", "gray", "yellow"};
    private static final int[][] COLOUR_RGB = {
            {200, 40, 40}, {40, 160, 60}, {40, 70, 200}, {240, 240, 240}, {20, 20, 20}, {128, 128, 128}, {230, 210, 40}};

    private static String appKey;
    private static String appSecret;
    private static Font cjk;

    private YoudaoStandIn() {
    }

    /** Serves the four paths, afresh: the key and secret are read again. */
    public static synchronized void start() {
        appKey = System.getProperty("youdao.appKey", "");
        appSecret = System.getProperty("youdao.appSecret", "");
        for (String path : new String[]{"/api", "/ocrtransapi", "/speechtransapi", "/ttsapi"}) {
            try {
                StandIns.unregister(path);
            } catch (IllegalArgumentException notServed) {
                // first start in this JVM
            }
        }
        StandIns.register("/api", ex -> answer(ex, YoudaoStandIn::text));
        StandIns.register("/ocrtransapi", ex -> answer(ex, YoudaoStandIn::picture));
        StandIns.register("/speechtransapi", ex -> answer(ex, YoudaoStandIn::speech));
        // The audio path does not go through answer, so it checks no key or sign. It returns plain
        // tones, one per word, unlike the Youdao service, which returns spoken speech.
        StandIns.register("/ttsapi", YoudaoStandIn::audio);
    }

    private interface Service {
        JsonObject call(Map<String, String> form) throws IOException;
    }

    private static void answer(HttpExchange ex, Service service) throws IOException {
        Map<String, String> form = StandIns.form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String q = form.getOrDefault("q", "");
        String from = form.getOrDefault("from", "");
        String to = form.getOrDefault("to", "");
        String error = null;
        String sign = sha256(appKey + input(q) + form.get("salt") + form.get("curtime") + appSecret);
        if (!appKey.equals(form.get("appKey")) || !"v3".equals(form.get("signType")) || !sign.equals(form.get("sign"))) {
            error = "202";
        } else if (q.isEmpty()) {
            error = "101";
        } else if (!LANGS.contains(from) || !LANGS.contains(to)) {
            error = "102";
        }
        JsonObject reply;
        if (error != null) {
            reply = new JsonObject();
            reply.addProperty("errorCode", error);
        } else {
            reply = service.call(form);
        }
        StandIns.send(ex, "application/json;charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject text(Map<String, String> form) {
        String q = form.get("q");
        String from = form.get("from");
        String to = form.get("to");
        return translation(q, translate(q, from, to), from, to);
    }

    private static JsonObject translation(String query, String trans, String from, String to) {
        // The reply carries only errorCode, query, translation, l and the two speak URLs. The real
        // /api reply can also hold dictionary fields such as basic and web, which are never
        // present here.
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", "0");
        reply.addProperty("query", query);
        JsonArray translation = new JsonArray();
        translation.add(trans);
        reply.add("translation", translation);
        reply.addProperty("l", from + "2" + to);
        // The speak URLs point at this stub's own /ttsapi path and carry only q and langType. That
        // path asks for nothing more, so they play without a sign.
        reply.addProperty("speakUrl", speakUrl(query, from));
        reply.addProperty("tSpeakUrl", speakUrl(trans, to));
        return reply;
    }

    private static JsonObject picture(Map<String, String> form) throws IOException {
        String from = form.get("from");
        String to = form.get("to");
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(form.get("q"))));
        } catch (IllegalArgumentException e) {
            image = null;
        }
        JsonObject reply = new JsonObject();
        if (image == null) {
            reply.addProperty("errorCode", "1001");
            return reply;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        String[] lines = {
                say(from, word("picture", from), word("width", from), String.valueOf(w), word("height", from), String.valueOf(h)),
                say(from, word(mainColour(image), from))};
        BufferedImage rendered = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rendered.createGraphics();
        g.drawImage(image, 0, 0, null);
        JsonArray regions = new JsonArray();
        for (int i = 0; i < lines.length; i++) {
            int[] box = {w / 20, h * (1 + 3 * i) / 8, w * 9 / 10, Math.max(1, h / 6)};
            String trans = translate(lines[i], from, to);
            g.setColor(Color.WHITE);
            g.fillRect(box[0], box[1], box[2], box[3]);
            g.setColor(Color.BLACK);
            g.setFont(cjkFont().deriveFont(Font.PLAIN, (float) Math.max(8, box[3] * 3 / 5)));
            g.drawString(trans, box[0] + 4, box[1] + box[3] * 3 / 4);
            JsonObject region = new JsonObject();
            region.addProperty("boundingBox", box[0] + "," + box[1] + "," + box[2] + "," + box[3]);
            region.addProperty("context", lines[i]);
            region.addProperty("tranContent", trans);
            region.addProperty("linesCount", 1);
            regions.add(region);
        }
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(rendered, "jpg", jpeg);
        reply.addProperty("errorCode", "0");
        reply.addProperty("lanFrom", from);
        reply.addProperty("lanTo", to);
        reply.addProperty("orientation", "Up");
        reply.addProperty("textAngle", "0");
        reply.add("resRegions", regions);
        reply.addProperty("render_image", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        return reply;
    }

    /**
     * The first font of the Noto Sans CJK collection on the class path (Robolectric's native runtime
     * holds it); it has the Hangul, Han and Kana glyphs that the JVM's own fonts lack.
     */
    private static synchronized Font cjkFont() throws IOException {
        if (cjk == null) {
            try (InputStream in = YoudaoStandIn.class.getResourceAsStream("/fonts/NotoSansCJK-Regular.ttc")) {
                cjk = Font.createFonts(in)[0];
            } catch (FontFormatException e) {
                throw new IOException(e);
            }
        }
        return cjk;
    }

    /** Name of the listed colour nearest to the picture's average colour. */
    private static String mainColour(BufferedImage image) {
        long r = 0, g = 0, b = 0;
        int step = Math.max(1, Math.min(image.getWidth(), image.getHeight()) / 50);
        int n = 0;
        for (int y = 0; y < image.getHeight(); y += step) {
            for (int x = 0; x < image.getWidth(); x += step) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
                n++;
            }
        }
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int i = 0; i < COLOURS.length; i++) {
            long dr = r / n - COLOUR_RGB[i][0], dg = g / n - COLOUR_RGB[i][1], db = b / n - COLOUR_RGB[i][2];
            long distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return COLOURS[best];
    }

    private static JsonObject speech(Map<String, String> form) {
        String from = form.get("from");
        String to = form.get("to");
        ByteBuffer wav;
        try {
            wav = ByteBuffer.wrap(Base64.getMimeDecoder().decode(form.get("q"))).order(ByteOrder.LITTLE_ENDIAN);
        } catch (IllegalArgumentException e) {
            wav = ByteBuffer.allocate(0);
        }
        if (wav.remaining() < 44 || wav.getInt(0) != 0x46464952 /* RIFF */ || !"wav".equals(form.get("format"))) {
            JsonObject reply = new JsonObject();
            reply.addProperty("errorCode", "3001");
            return reply;
        }
        int rate = wav.getInt(24);
        // the chunks after the format chunk: find "data"
        int pos = 12;
        while (pos + 8 <= wav.limit() && wav.getInt(pos) != 0x61746164 /* data */) {
            pos += 8 + wav.getInt(pos + 4);
        }
        int start = pos + 8;
        int samples = Math.max(0, Math.min(wav.getInt(pos + 4), wav.limit() - start)) / 2;
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            double s = wav.getShort(start + 2 * i);
            sum += s * s;
        }
        double rms = samples == 0 ? 0 : Math.sqrt(sum / samples);
        String query = "";
        if (rms >= 300) {
            long seconds = Math.max(1, Math.round(samples / (double) rate));
            query = say(from, word("sound", from), String.valueOf(seconds), word("seconds", from),
                    word(rms >= 3000 ? "loud" : "quiet", from));
        }
        return translation(query, translate(query, from, to), from, to);
    }

    /** The speech audio: one short tone per word of q (16 kHz mono WAV). */
    private static void audio(HttpExchange ex) throws IOException {
        String q = StandIns.form(ex.getRequestURI().getRawQuery()).getOrDefault("q", "").trim();
        int words = Math.max(1, q.isEmpty() ? 1 : q.split("\\s+").length);
        int rate = 16000;
        int tone = rate * 3 / 20;
        int gap = rate / 20;
        short[] samples = new short[words * (tone + gap)];
        for (int word = 0; word < words; word++) {
            double freq = 440 + 110 * (word % 4);
            for (int i = 0; i < tone; i++) {
                samples[word * (tone + gap) + i] = (short) (8000 * Math.sin(2 * Math.PI * freq * i / rate));
            }
        }
        StandIns.send(ex, "audio/wav", StandIns.wav(rate, samples));
    }

    private static String speakUrl(String text, String lang) {
        try {
            return HOST + "/ttsapi?q=" + URLEncoder.encode(text, "UTF-8") + "&langType=" + lang;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Word by word from one column of WORDS to another; the longest listed word wins, unknown words stay. */
    static String translate(String q, String from, String to) {
        int fi = LANGS.indexOf(from);
        int ti = LANGS.indexOf(to);
        List<String> out = new ArrayList<>();
        int i = 0;
        while (i < q.length()) {
            char c = q.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            String[] best = null;
            for (String[] row : WORDS) {
                String w = row[fi];
                int end = i + w.length();
                if (q.regionMatches(true, i, w, 0, w.length())
                        && (!spaced(from) || end == q.length() || !Character.isLetterOrDigit(q.charAt(end)))
                        && (best == null || w.length() > best[fi].length())) {
                    best = row;
                }
            }
            if (best != null) {
                out.add(best[ti]);
                i += best[fi].length();
                continue;
            }
            int j = i + 1;
            if (Character.isDigit(c) || spaced(from) && Character.isLetter(c)) {
                while (j < q.length() && (Character.isDigit(q.charAt(j)) == Character.isDigit(c)) && Character.isLetterOrDigit(q.charAt(j))) {
                    j++;
                }
            }
            out.add(q.substring(i, j));
            i = j;
        }
        return say(to, out.toArray(new String[0]));
    }

    private static boolean spaced(String lang) {
        return "en".equals(lang) || "ko".equals(lang);
    }

    /** Joins words as the language writes them. */
    private static String say(String lang, String... words) {
        return String.join(spaced(lang) ? " " : "", words);
    }

    private static String word(String english, String lang) {
        for (String[] row : WORDS) {
            if (row[1].equals(english)) {
                return row[LANGS.indexOf(lang)];
            }
        }
        return english;
    }

    private static String input(String q) {
        int len = q.length();
        return len <= 20 ? q : q.substring(0, 10) + len + q.substring(len - 10);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
