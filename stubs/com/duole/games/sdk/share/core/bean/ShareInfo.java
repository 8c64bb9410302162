// Stand-in for the maker's platform SDK (share): what is shared.
package com.duole.games.sdk.share.core.bean;

public class ShareInfo {
    public int shareContentType;
    public String url;
    public String title;
    public String text;
    public String imageUrl;
    public String imagePath;
    public String userName;
    public String path;
    public int miniProgramType;
    public boolean withShareTicket;

    public void setShareContentType(int shareContentType) { this.shareContentType = shareContentType; }

    public void setUrl(String url) { this.url = url; }

    public void setTitle(String title) { this.title = title; }

    public void setText(String text) { this.text = text; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public void setImagePath(String imagePath) { this.imagePath = imagePath; }

    public void setUserName(String userName) { this.userName = userName; }

    public void setPath(String path) { this.path = path; }

    public void setMiniProgramType(int miniProgramType) { this.miniProgramType = miniProgramType; }

    public void setWithShareTicket(boolean withShareTicket) { this.withShareTicket = withShareTicket; }
}
