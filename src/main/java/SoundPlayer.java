/*
 * Plays one audio resource from the application JAR at a time through a single MMAPI Player. Each
 * play method records a MIME type and hands the path to play, which either restarts the current
 * player or releases it and opens a new one. openPlayer realizes the player, sets volume and loop
 * count, and starts playback. start, stop and getState act on the current player, so they need a
 * successful open first.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class SoundPlayer {
    String resourcePath = null;
    String mimeType;
    int loopCount;
    Player player = null;
    /**
     * Kept so release can close the resource stream along with the player.
     */
    InputStream stream = null;


    /**
     * The count goes to Player.setLoopCount; in MMAPI -1 loops without end and 0 is rejected.
     */
    public SoundPlayer(int loopCount) {
        this.loopCount = loopCount;
    }

    public void playWav(String path) {
        mimeType = "audio/x-wav";
        play(path);
    }

    public void playBasic(String path) {
        mimeType = "audio/basic";
        play(path);
    }

    public void playSmaf(String path) {
        mimeType = "application/vnd.smaf";
        play(path);

    }

    public void playMpeg(String path) {
        mimeType = "audio/mpeg";
        play(path);
    }

    public void playMidi(String path) {
        mimeType = "audio/midi";
        play(path);
    }

    /**
     * The same path restarts the existing player. Any other path, the first call, or the same
     * path with no player after a failed open, closes the old player and stream before opening
     * the new one, so only one pair is held. Callers set mimeType before calling this.
     */
    protected synchronized void play(String path) {
        if (resourcePath != null) {
            if (resourcePath.equals(path) && player != null)
                start();
            else {
                release();
                resourcePath = path;
                openPlayer();
            }
        } else {
            release();
            resourcePath = path;
            openPlayer();
        }
    }

    protected void release() {
        if (player != null) {
            player.close();
            player = null;
        }
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
            }
            stream = null;
        }
        // Clearing the path makes the next play open the player afresh, even for the same path.
        resourcePath = null;
    }

    public void reset() {
        release();
    }

    public void start() {
        try {
            player.start();
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            player.stop();
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }

    public int getState() {
        return player.getState();
    }

    public void openPlayer() {
        // Cleared first so a failed open leaves no player. resourcePath stays set, and play then
        // treats that path as needing a reopen.
        player = null;
        if (resourcePath != null) {
            try {
                stream = this.getClass().getResourceAsStream(resourcePath);
                player = Manager.createPlayer(stream, mimeType);
                player.realize();
                // Volume is set to full except for resources whose name ends in mmf.
                if (!resourcePath.endsWith("mmf"))
                    ((VolumeControl) player.getControl("VolumeControl"))
                            .setLevel(100);
                player.setLoopCount(loopCount);
                player.start();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (MediaException e) {
                e.printStackTrace();
            }
        }
    }
}
