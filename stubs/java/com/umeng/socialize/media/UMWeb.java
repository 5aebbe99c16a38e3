// Stand-in for the Umeng share SDK (com.umeng.socialize.media): a web page to share.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Kept but never shared, unlike Umeng's thumbnail.
     */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The page as share text: title, description and link, one a line. */
    public String toText() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, description, url}) {
            if (part != null && part.length() > 0) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        return text.toString();
    }

    public String getTitle() {
        return title;
    }
}
