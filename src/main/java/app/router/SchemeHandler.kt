package app.router

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 处理特定协议的处理器。
 */
abstract class SchemeHandler {
    /**
     * 检查此处理器是否能处理给定的协议
     * @param scheme 要检查的协议
     * @return 如果此处理器能处理该协议，则返回true
     */
    abstract fun matchesScheme(context: Context, scheme: String): Boolean

    /**
     * 为此URL创建一个Intent
     * @param context Android上下文
     * @param url 要路由的完整URL
     * @param extras 可选的额外数据
     * @return 要启动的Intent；已自行处理或无法处理时为null
     */
    abstract fun createIntent(context: Context, url: String, extras: Bundle?): Intent?
}
