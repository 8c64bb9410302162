// Stand-in for the maker's platform SDK (analytics): a click event.
package com.duole.games.sdk.data.bean;

public class EventModel {
    public final String evtName;
    public final String evtPos;
    public final String playSeq;
    public String extra;

    public EventModel(String evtName, String evtPos, String playSeq) {
        this.evtName = evtName;
        this.evtPos = evtPos;
        this.playSeq = playSeq;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
