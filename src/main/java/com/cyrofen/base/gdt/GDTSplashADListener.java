package com.cyrofen.base.gdt;

/** Events of a GDT (Tencent ads) splash ad. */
public interface GDTSplashADListener {
    void onADDismissed();

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onClick();

    void onClose();

    void onNoAD();
}
