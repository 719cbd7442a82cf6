package com.cyrofen.base.gdt;

/** Events of a GDT (Tencent ads) native unified ad. */
public interface GDTNativeADUnifiedListener {
    void loadFail();

    void loadSucess();

    void onClose();

    void onClick();
}
