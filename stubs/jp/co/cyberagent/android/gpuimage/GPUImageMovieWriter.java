// Stand-in for GPUImage's recording filter (shrunk to z0 in the app's build), which no served GPUImage package
// has: it passes frames through unchanged; startRecording creates the output file and stopRecording closes it.
// There is no encoder (no GL or codec here), so the file stays empty.
package jp.co.cyberagent.android.gpuimage;

import java.io.FileOutputStream;
import java.io.IOException;

public class GPUImageMovieWriter extends GPUImageFilter {
    private FileOutputStream output;

    public void startRecording(String outputPath, int width, int height) {
        try {
            output = new FileOutputStream(outputPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopRecording() {
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            output = null;
        }
    }
}
