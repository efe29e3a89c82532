/*
 * Holds the article list answer in public fields named exactly as its keys: a status code, then
 * data wrapping the list of articles.
 */
package com.zaltabex.module_host.bean;

import java.util.List;

/**
 * The article list answer: {"code":200,"data":{"data_list":[{"title","article_link","category","cover"}]}}.
 */
public class KepuArtBean {
    public int code;
    public DataDTO data;

    public static class DataDTO {
        public List<DataListDTO> data_list;

        public static class DataListDTO {
            public String title;
            public String article_link;
            public String category;
            public String cover;
        }
    }
}
