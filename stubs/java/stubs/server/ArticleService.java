/*
 * Every request runs through handle, which answers by path: the list as JSON with links built on
 * the request's Host header, a 404 for an article or cover number outside the list, and a tone for
 * any other path.
 */
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the article service of the study tab (GET /api/v1/article on api.example and
 * video.api.example) and for the server of the words' pronunciation audio. It serves a small
 * article list it ships, filtered by category and paged by page/page_size, in the shape
 * KepuArtBean reads; each article's page (/article/n.html) and cover (/cover/n.png); and for
 * any /audio/... path a short WAV tone whose pitch follows the path.
 */
public final class ArticleService {
    /** title, category, text of each article; its number is its index. */
    private static final String[][] ARTICLES = {
            {"韩语四十音：元音与辅音入门", "韩语学习神器", "韩文由21个元音和19个辅音组成，先学会基本元音ㅏㅓㅗㅜㅡㅣ。"},
            {"收音（받침）的七种读法", "韩语学习神器", "收音虽多，读音只有七种：ㄱㄴㄷㄹㅁㅂㅇ。"},
            {"敬语与半语：什么时候用？", "韩语学习神器", "对长辈和陌生人用敬语，-아요/어요 是最常用的尊敬形。"},
            {"十句最常用的韩语问候", "韩语学习神器", "안녕하세요、감사합니다、죄송합니다 是每天都会用到的三句。"},
            {"韩语数字：固有词与汉字词", "韩语学习神器", "하나、둘、셋 用于数个数，일、이、삼 用于日期和价格。"},
            {"助词은/는与이/가的区别", "韩语学习神器", "은/는 表示话题，이/가 表示主语，初学者先记住这个区分。"},
            {"去韩国旅游必会的点餐句子", "韩语学习神器", "이거 주세요（请给我这个）能解决大部分点餐场景。"},
            {"用韩剧练听力的三个方法", "韩语学习神器", "先看中文字幕，再看韩文字幕，最后不看字幕跟读。"},
            {"TOPIK考试介绍", "韩语考试", "TOPIK分为初级和中高级，共六个等级。"},
            {"TOPIK写作答题技巧", "韩语考试", "写作题先列提纲，注意使用书面语结尾 -다。"},
    };
    private static final String[] PATHS = {"/api/v1/article", "/article/", "/cover/", "/audio/"};

    private ArticleService() {
    }

    /** Serves the article list, pages, covers and audio; calling it again serves them anew. */
    public static void start() {
        for (String path : PATHS) {
            try {
                StandIns.unregister(path);
            } catch (IllegalArgumentException notServed) {
                // first start
            }
            StandIns.register(path, exchange -> {
                try {
                    handle(exchange);
                } finally {
                    exchange.close();
                }
            });
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (path.equals("/api/v1/article")) {
            Map<String, String> query = StandIns.form(exchange.getRequestURI().getRawQuery());
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int pageSize = Integer.parseInt(query.getOrDefault("page_size", "10"));
            List<Map<String, String>> matching = new ArrayList<>();
            for (int i = 0; i < ARTICLES.length; i++) {
                if (!query.containsKey("category") || ARTICLES[i][1].equals(query.get("category"))) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("title", ARTICLES[i][0]);
                    item.put("article_link", base + "/article/" + i + ".html");
                    item.put("category", ARTICLES[i][1]);
                    item.put("cover", base + "/cover/" + i + ".png");
                    matching.add(item);
                }
            }
            // With all 10 articles, page 2 and page_size 8 give from 8 and items 8 and 9; a page
            // past the end gives an empty list.
            int from = Math.min(matching.size(), (page - 1) * pageSize);
            Map<String, Object> data = new HashMap<>();
            data.put("data_list", matching.subList(from, Math.min(matching.size(), from + pageSize)));
            data.put("total", matching.size());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 200);
            answer.put("data", data);
            StandIns.send(exchange, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/article/") || path.startsWith("/cover/")) {
            int index;
            try {
                index = Integer.parseInt(path.replaceAll("^/\\w+/(\\d+)\\.\\w+$", "$1"));
            } catch (NumberFormatException e) {
                index = -1;
            }
            if (index < 0 || index >= ARTICLES.length) {
                exchange.sendResponseHeaders(404, -1);
            } else if (path.startsWith("/article/")) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + ARTICLES[index][0] + "</title></head><body><h1>"
                        + ARTICLES[index][0] + "</h1><img src=\"/cover/" + index + ".png\"><p>" + ARTICLES[index][2] + "</p></body></html>";
                StandIns.send(exchange, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                // Index 2 gives 0x3060A0 + 2 × 0x141E0A = 0x589CB4.
                StandIns.send(exchange, "image/png", png(320, 180, 0x3060A0 + index * 0x141E0A));
            }
        } else {
            // The pitch comes from the path's hash, so a path gets the same tone each time.
            StandIns.send(exchange, "audio/wav", wav(300 + Math.abs(path.hashCode()) % 500));
        }
    }

    /** 0.4 s of a sine tone at 8 kHz. */
    private static byte[] wav(int hertz) {
        short[] samples = new short[8000 * 2 / 5];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) (8000 * Math.sin(2 * Math.PI * hertz * i / 8000));
        }
        return StandIns.wav(8000, samples);
    }

    /** A PNG of one solid colour. */
    private static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
