package com.cyrofen.base.entity.event.pai;

/**
 * Posted after a reward was paid; changliaoka marks a chat card purchase.
 */
public class RewardSuccessEvent {
    private boolean changliaoka;

    public boolean isChangliaoka() {
        return changliaoka;
    }

    public void setChangliaoka(boolean changliaoka) {
        this.changliaoka = changliaoka;
    }
}
