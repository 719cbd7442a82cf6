package debug;

/**
 * A named action of the debug menu: call() runs it and returns the text shown as its result.
 */
public abstract class DebugFunction {
    private final String name;

    public DebugFunction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract String call() throws Exception;
}
