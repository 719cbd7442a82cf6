// Stands in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq.QQ): only its platform name, which the app passes to
// its own ThirdPartyLogin. No ShareSDK is in this build.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
