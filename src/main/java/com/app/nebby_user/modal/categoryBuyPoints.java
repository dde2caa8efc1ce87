/*
 * Heading, icon and text for one category point; there are no setters or constructor, so only
 * reflection can set them.
 */
package com.app.nebby_user.modal;

public class categoryBuyPoints {
    private String heading;
    private String icon;
    private String content;

    public String getContent() {
        return content;
    }

    public String getHeading() {
        return heading;
    }

    public String getIcon() {
        return icon;
    }
}
