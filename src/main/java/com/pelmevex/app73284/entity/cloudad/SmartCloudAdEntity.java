/*
 * Holds fifteen public fields, fourteen numeric and one untyped, each with a getter and setter
 * that only read or write it. Nothing is validated or derived. Numbers default to 0 and retry to
 * null until a caller or a field-based mapper fills them, and no method reads one field to compute
 * another.
 */
package com.pelmevex.app73284.entity.cloudad;

public final class SmartCloudAdEntity {

    /**
     * Typed as Object, so it can hold any value, such as a boxed number or a nested structure;
     * callers have to check its runtime type before using it.
     */
    public Object retry;
    public int time;
    public int site_id;
    public int start_at;
    /**
     * The only long here; start_at and the other numbers are int, so only this field can hold
     * values beyond the int range.
     */
    public long expire_at;
    public int timeout;
    public int page;
    public int position_type;
    public int is_mute;
    public int show_animation;
    public int auto_play;
    public int full_screen;
    public int show_close;
    public int open_gps;
    public int refresh_interval;

    /**
     * This pair is named is_mute and set_mute rather than getIs_mute and setIs_mute. Bean-style
     * tools won't see an int property here, since an is-prefixed getter must return boolean.
     */
    public final int is_mute() {
        return is_mute;
    }

    public final void set_mute(int is_mute) {
        this.is_mute = is_mute;
    }

    public final int getOpen_gps() {
        return open_gps;
    }

    public final void setOpen_gps(int open_gps) {
        this.open_gps = open_gps;
    }

    public final int getShow_close() {
        return show_close;
    }

    public final void setShow_close(int show_close) {
        this.show_close = show_close;
    }

    public final Object getRetry() {
        return retry;
    }

    public final void setRetry(Object retry) {
        this.retry = retry;
    }

    public final int getTime() {
        return time;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    public final int getSite_id() {
        return site_id;
    }

    public final void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public final int getStart_at() {
        return start_at;
    }

    public final void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    public final long getExpire_at() {
        return expire_at;
    }

    public final void setExpire_at(long expire_at) {
        this.expire_at = expire_at;
    }

    public final int getTimeout() {
        return timeout;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final int getPage() {
        return page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final int getPosition_type() {
        return position_type;
    }

    public final void setPosition_type(int position_type) {
        this.position_type = position_type;
    }

    public final int getShow_animation() {
        return show_animation;
    }

    public final void setShow_animation(int show_animation) {
        this.show_animation = show_animation;
    }

    public final int getAuto_play() {
        return auto_play;
    }

    public final void setAuto_play(int auto_play) {
        this.auto_play = auto_play;
    }

    public final int getFull_screen() {
        return full_screen;
    }

    public final void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public final int getRefresh_interval() {
        return refresh_interval;
    }

    public final void setRefresh_interval(int refresh_interval) {
        this.refresh_interval = refresh_interval;
    }
}
