// Stand-in robot (the vacuum is a device and is not rebuilt): what the sweeper-kit stand-ins read
// from it and ask of it — its cloud bucket and files, records, floors, voice packs, P2P link.
// Unknown devices fail as the cloud fails them.
package robot;

import com.thingclips.smart.android.sweeper.IThingSweeperByteDataListener;
import com.thingclips.smart.android.sweeper.bean.SweeperHistoryBean;
import com.thingclips.smart.android.sweeper.bean.SweeperPathBean;
import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.optimus.sweeper.api.bean.SweeperFileListInfoBean;
import com.thingclips.smart.sweepe.p2p.callback.SweeperP2PDataCallback;

import java.util.ArrayList;
import java.util.List;

public final class RobotFiles {
    private static final String BUCKET = "robot-";

    private RobotFiles() {
    }

    private static Robot robot(String devId) {
        Robot r = Robot.of(devId);
        if (r == null) throw new Cloud.Failure("DEVICE_NOT_EXIST", "No robot " + devId);
        return r;
    }

    public static String bucket(String devId) {
        Robot r = robot(devId);
        if (!r.hasMap()) throw new Cloud.Failure("NOT_SUPPORT", "This robot keeps no cloud files");
        return r.bucket();
    }

    public static SweeperPathBean currentPath(String devId) {
        Robot r = robot(devId);
        return new SweeperPathBean(r.mapPath(), r.routePath());
    }

    public static byte[] read(String bucket, String path) {
        if (bucket == null || !bucket.startsWith(BUCKET)) throw new Cloud.Failure("FILE_NOT_EXIST", "No bucket " + bucket);
        byte[] data = robot(bucket.substring(BUCKET.length())).file(path);
        if (data == null) throw new Cloud.Failure("FILE_NOT_EXIST", "No file " + path);
        return data;
    }

    public static void listen(IThingSweeperByteDataListener listener) {
        Robot.byteChannel.add(listener);
    }

    public static void stopListening() {
        Robot.byteChannel.clear();
    }

    /** Cleaning records, newest first, ended between the times (seconds; 0 for no bound). */
    public static List<SweeperHistoryBean> records(String devId, long startTime, long endTime) {
        List<SweeperHistoryBean> list = new ArrayList<>();
        for (SweeperHistoryBean b : robot(devId).records) {
            if ((startTime == 0 || b.getTime() >= startTime) && (endTime == 0 || b.getTime() <= endTime)) list.add(b);
        }
        return list;
    }

    public static void deleteRecords(String devId, List<String> ids) {
        if (!robot(devId).deleteRecords(ids)) throw new Cloud.Failure("RECORD_NOT_EXIST", "No such record");
    }

    public static List<SweeperHistoryBean> floors(String devId) {
        return robot(devId).floorHistory();
    }

    public static boolean renameFloor(String devId, long id, String name) {
        return robot(devId).renameFloor(id, name);
    }

    public static List<SweeperFileListInfoBean> voicePacks(String devId) {
        return robot(devId).voicePacks();
    }

    public static boolean speaksP2P(String devId) {
        Robot r = Robot.of(devId);
        return r != null && r.isP2P();
    }

    public static boolean observe(String devId, SweeperP2PDataCallback callback) {
        Robot r = Robot.of(devId);
        if (r == null || !r.isP2P()) return false;
        r.observe(callback);
        return true;
    }

    public static void stopObserving(String devId) {
        Robot r = Robot.of(devId);
        if (r != null) r.stopObserving();
    }
}
