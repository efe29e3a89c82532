package com.zaltabex.module_host.bean;

/**
 * A course: its title and the id of its video playlist.
 */
public class KcBean {
    private String title;
    private String pid;

    public KcBean(String title, String pid) {
        this.title = title;
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public String getPid() {
        return pid;
    }
}
