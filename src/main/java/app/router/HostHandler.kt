package app.router

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 处理特定 host 的处理器。
 */
abstract class HostHandler {
    /**
     * 检查此处理器是否能处理给定的主机
     * @param host 要检查的主机
     * @return 如果此处理器能处理该主机，则返回true
     */
    abstract fun matchesHost(context: Context, host: String): Boolean

    /**
     * 为此URL创建一个Intent
     * @param context Android上下文
     * @param url 要路由的完整URL
     * @param extras 可选的额外数据
     * @return 要启动的Intent；已自行处理或无法处理时为null
     */
    abstract fun createIntent(context: Context, url: String, extras: Bundle?): Intent?
}
