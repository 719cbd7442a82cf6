package photoevents;

import java.io.File;

/** The shown image is available as a local file (downloaded or already local). */
public interface FileReadyListener {
    void onFileReady(File file, String sourceImagePath);
}
