import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Build step (run by exec-maven-plugin at initialize, before tools/android-res.sh unpacks the AARs):
 * rewrites every AAR in <in> from the old android.support.* library to AndroidX with Google's Jetifier and
 * writes it under the same name to <out>.
 *   usage: java -cp <jetifier-processor and its dependencies> tools/Jetify.java <in folder> <out folder>
 */
@SuppressWarnings("deprecation")
public class Jetify {
    public static void main(String[] args) {
        File in = new File(args[0]);
        File out = new File(args[1]);
        out.mkdirs();
        File[] aars = in.listFiles((dir, name) -> name.endsWith(".aar"));
        if (aars == null || aars.length == 0) {
            throw new IllegalStateException("no AAR to jetify in " + in);
        }
        Set<FileMapping> mappings = new HashSet<>();
        for (File aar : aars) {
            mappings.add(new FileMapping(aar, new File(out, aar.getName())));
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(mappings, true, false);
        for (FileMapping mapping : mappings) {
            if (!mapping.getTo().isFile()) {
                throw new IllegalStateException("Jetifier wrote no " + mapping.getTo());
            }
            System.out.println("jetified " + mapping.getFrom().getName());
        }
    }
}
