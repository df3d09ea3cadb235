package com.valvador.ericsson.app;

/**
 * The kinds of article the home page links to. The type number is also the index the lists are
 * opened with; each kind has its list address (relative to the API base) and its detail address.
 */
public enum ArticleType {
    article(0, "行业资讯", "app/article/listPage?type=0", "app/article/detail?type=0"),
    exam(1, "考试动态", "app/article/listPage?type=1", "app/article/detail?type=1"),
    finance(2, "财经法规", "app/article/listPage?type=2", "app/article/detail?type=2"),
    notice(3, "通知公告", "app/article/listPage?type=3", "app/article/detail?type=3");

    private final int type;
    private final String name;
    private final String listUrl;
    private final String detailUrl;

    ArticleType(int type, String name, String listUrl, String detailUrl) {
        this.type = type;
        this.name = name;
        this.listUrl = listUrl;
        this.detailUrl = detailUrl;
    }

    /**
     * The kind with this type number; article for an unknown one.
     */
    public static ArticleType getArticleType(int type) {
        for (ArticleType articleType : values()) {
            if (articleType.type == type) {
                return articleType;
            }
        }
        return article;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getListUrl() {
        return listUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
