package r7;

/**
 * The log format: an optional thread line, the calling methods (count, skipping offset frames) and the message,
 * under one tag, handed to a log strategy. Built with k().
 */
public class l_2 {
    public final boolean showThreadInfo;
    public final int methodCount;
    public final int methodOffset;
    public final h_2 strategy;
    public final String tag;

    l_2(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        strategy = builder.strategy;
        tag = builder.tag;
    }

    public static Builder k() {
        return new Builder();
    }

    public void log(int priority, String onceTag, String message) {
        String fullTag = onceTag == null || onceTag.isEmpty() || onceTag.equals(tag) ? tag : tag + "-" + onceTag;
        StringBuilder text = new StringBuilder();
        if (showThreadInfo) {
            text.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (int i = 0; i < methodCount; i++) {
            int index = 2 + methodOffset + i;
            if (index < trace.length) {
                text.append(trace[index].getClassName()).append('.').append(trace[index].getMethodName())
                        .append('(').append(trace[index].getFileName()).append(':').append(trace[index].getLineNumber()).append(")\n");
            }
        }
        text.append(message);
        strategy.a(priority, fullTag, text.toString());
    }

    public static class Builder {
        boolean showThreadInfo = true;
        int methodCount = 2;
        int methodOffset = 0;
        h_2 strategy;
        String tag = "PRETTY_LOGGER";

        public Builder e(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        public Builder c(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder d(int methodOffset) {
            this.methodOffset = methodOffset;
            return this;
        }

        public Builder b(h_2 strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder f(String tag) {
            this.tag = tag;
            return this;
        }

        public l_2 a() {
            if (strategy == null) {
                strategy = (priority, t, message) -> android.util.Log.println(priority, t, message);
            }
            return new l_2(this);
        }
    }
}
