/*
 * Persists game data in a single RMS record holding the 30 ints of stats followed by the extraData
 * bytes. open opens or creates the store, then either reads record 1 or, for an empty store,
 * writes the defaults as the first record. updateData later overwrites record 1 from the current
 * fields, and close releases the store. Every failure is rethrown as a plain Exception whose
 * message names the store and the method.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

//保存数据
public class SaveData {
	
    private String storeName;    // 库名
    private RecordStore store;   // 记录库
    
    int stats[] = new int[30];
    byte extraData[] = new byte[1]; // 其他数据记录
    
    public SaveData(String storeName) {
        this.storeName = storeName;
        resetDefaults();    // 默认值
    }
    /**
     * Sets every extraData byte to 'N'. stats 0 to 25 become -1 except 2 to 5, which become 0, and
     * 26 to 29 stay 0.
     */
    private void resetDefaults() {
    	for (int i = 0 ; i < extraData.length; i++ ) {
    		extraData[i] = (byte) 'N';
    	}
    	for (int i = 0 ; i < stats.length; i++ ) {
    		stats[i] = 0;
    	}            
        stats[1]=-1;
        stats[2]=0;
        stats[3]=0;
        stats[4]=0;
        stats[5]=0;
        
        stats[6]=-1;
        stats[7]=-1;
        stats[8]=-1;
        stats[9]=-1;
        stats[10]=-1;
        stats[11]=-1;
        stats[12]=-1;
        stats[13]=-1;
        stats[14]=-1;
        stats[15]=-1;
        stats[16]=-1;
        stats[17]=-1;
        stats[18]=-1;
        stats[19]=-1;
        stats[20]=-1;
        stats[21]=-1;
        stats[22]=-1;
        stats[23]=-1;
        stats[24]=-1;
        stats[25]=-1;
        
        stats[0] = -1;
    }    
    private RecordStore getStore() {
        return this.store;
    }
    private String getStoreName() {
        return this.storeName;
    }
    
    // 保存库操作
    public void open() throws Exception {
	    try {
	    	this.store = RecordStore.openRecordStore(getStoreName(), true);
	    	// A store with any record counts as saved data, and loadData then reads record 1.
	    	if (this.store.getNumRecords() > 0) {
	    	    loadData();
	    	} else { // 没有记录，建立默认数据
	    	    createDefaultData();
	    	}
	    } catch(Exception e) {
	        throw new Exception(getStoreName()+ "::open::" + e);
	    }
    }
    /**
     * Opens the store without loading or writing defaults, so updateData only succeeds if record 1
     * already exists.
     */
    public void openSimple() throws Exception {
    	try {
	    	this.store = RecordStore.openRecordStore(getStoreName(), true);
	    } catch(Exception e) {
	        throw new Exception(getStoreName()+ "::openSimple::" + e);
	    }
    }
    
    public void close() throws Exception {
	    if (this.store != null) {
	    	try {
	    		this.store.closeRecordStore();
	    	} catch(Exception e) {
		        throw new Exception(getStoreName()+ "::close::" + e );
	    	}
	    }
    }
    protected void loadData() throws Exception {
	    try {
	    	byte[] data = getStore().getRecord(1);
	    	// 记录开头是 stats 的整数，每个占4字节
	    	this.extraData = new byte[data.length - (stats.length * 4)];
	    	DataInputStream inputStream = new DataInputStream(
	    		new ByteArrayInputStream(data, 0, data.length));
	    	for (int i = 0 ; i < stats.length ; i++ ) {
	    				stats[i] = inputStream.readInt();   
	    	    }
	    	    inputStream.read(this.extraData, 0, this.extraData.length );
	    	}  
	    catch(Exception e) {
	        throw new Exception(getStoreName()+ "::loadData::" + e);
	    }
    }
    protected void createDefaultData() throws Exception {
	    try {
	    	// 6030 is only the initial buffer capacity, and the stream grows as needed.
	    	ByteArrayOutputStream stream = new ByteArrayOutputStream(6030);
	    	DataOutputStream out = new DataOutputStream(stream);
    	            
        	for (int i = 0 ; i < stats.length ; i++ ) {
            	out.writeInt(stats[i]);
        	}
    	    out.write(this.extraData, 0, this.extraData.length);
    	    out.flush();
    	    out.close();
    	    byte [] data = stream.toByteArray();
	    	// In a fresh store this first record gets ID 1, the ID that loadData and updateData
	    	// use.
	    	getStore().addRecord(data, 0, data.length);
	    } catch(Exception e) {
	        throw new Exception(getStoreName()+ "::createDefaultData::" + e);
	    }
    }

    void updateData() throws Exception {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream(6030);
            DataOutputStream out = new DataOutputStream(stream);
            for (int i = 0; i < stats.length; i++) {
                out.writeInt(stats[i]);
            }
            out.write(this.extraData,0,extraData.length);
            out.flush();
            out.close();
            byte[] data = stream.toByteArray();
            // Uses the same layout as createDefaultData, so a later loadData recovers these
            // fields.
            getStore().setRecord(1, data, 0, data.length);
        }
        catch (Exception e) {
            throw new Exception(getStoreName() + "::updateData::" + e);
        }
    }
}
