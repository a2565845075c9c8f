/*
 * Plays one sound through its own MediaPlayer after copying the sound's bytes into a private app
 * file. One constructor reads a stream and names the file by the CRC-32 of the bytes plus an
 * extension from the MIME type. The other loads a raw resource found from a path and names the
 * file after the path. An existing file with that name is reused and not rewritten. _state follows
 * the player: _start prepares asynchronously, onPrepared starts playback, pause, resume and stop
 * step between states, and _restart resets and prepares again. setTag and getTag keep caller
 * values keyed by integer.
 */
package android.paw.sound;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.paw.PawAndroid;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class SoundProxy implements OnPreparedListener, OnCompletionListener, OnErrorListener
{
    private static final String TAG = "SoundProxy";

    /**
     * _state starts at S_INVALID until the first _start has set a data source.
     */
    static final int S_INVALID = -1;
    static final int S_PLAYING = 0;
    static final int S_PAUSED = 1;
    static final int S_STOPPED = 2;
    static final int S_PREPARING = 3;
    static final int S_PLAYED = 4;
    
    public int _state = S_INVALID;
    private String name;
    private File dataFile;
    private MediaPlayer mp;
    private boolean mLoop;
	private HashMap<String, Object> mTagMap;

    public SoundProxy(InputStream instr, String mime) throws IOException
    {
        // The whole stream is read in 4096-byte chunks; toByteArray returns null only if reading
        // fails before the buffer is collected.
        byte[] data = toByteArray(instr, 4096);
        if (data == null) throw new IOException("sound data unreadable");
        int crc = calcCrc(data);
        String ext = null;
        // An unrecognised MIME type leaves ext null, and the string join then appends "null" to
        // the name.
        if (mime.equals("audio/x-mid") || mime.equals("audio/x-midi") || mime.equals("audio/midi")) {
        	ext = ".midi";
        } else if (mime.equals("audio/x-wav")) {
        	ext = ".wav";
        } else if (mime.equals("audio/mpeg")) {
        	ext = ".mp3";
        } else if (mime.equals("audio/ogg")) {
        	ext = ".ogg";
        }
        
        // Because the name comes from the content's CRC, identical sound data maps to the same
        // cached file. The CRC can be negative, which gives a name such as "-12345.wav".
        name = crc + ext;
        
        dataFile = PawAndroid.mActivity.getFileStreamPath(name);
        if(!dataFile.exists()){
            cacheSoundFile(dataFile, data);
        }

        mp = new MediaPlayer();
        mp.setVolume(1.0f, 1.0f);
        mp.setOnPreparedListener(this);
        mp.setOnCompletionListener(this);
        mp.setOnErrorListener(this);
        
        mTagMap = new HashMap<String,Object>();
    }
    
    public SoundProxy(String filename, String fileType) throws IOException
    {
    	// The leading slash is removed and the other slashes become underscores, so "/sfx/hit.ogg"
    	// is cached as "sfx_hit.ogg".
    	name = filename.replaceFirst("^/", "").replace('/', '_');
    	
    	dataFile = PawAndroid.mActivity.getFileStreamPath(name);
    	
        if(!dataFile.exists()){
        	// If the resource cannot be found, data is null and cacheSoundFile sets dataFile to
        	// null, so a later _start fails.
        	byte[] data = toByteArray(filename);
        	cacheSoundFile(dataFile, data);
        }
        
    	mp = new MediaPlayer();
    	mp.setVolume(1.0f, 1.0f);
    	mp.setOnPreparedListener(this);
        mp.setOnCompletionListener(this);
        mp.setOnErrorListener(this);
    	mTagMap = new HashMap<String,Object>();
    }
    
	/**
	 * Computes standard CRC-32 without a table: start with all ones, use the reflected polynomial,
	 * process each byte bit by bit, then invert the result.
	 */
	private static int calcCrc(byte[] data) {

        int crc = 0xFFFFFFFF; // initial contents of LFBSR
        int poly = 0xEDB88320; // reverse polynomial

        for (int x = 0; x < data.length; x++) {
            byte b = data[x];
            // Only the low 8 bits are kept, so sign extension of the signed byte does not affect
            // the result.
            int temp = (crc ^ b) & 0xff;

            // read 8 bits one at a time
            for (int i = 0; i < 8; i++) {
                if ((temp & 1) == 1) {
                    temp = (temp >>> 1) ^ poly;
                } else {
                    temp = (temp >>> 1);
                }
            }
            crc = (crc >>> 8) ^ temp;
        }
        crc = ~crc; //flip the bits
        return crc;
    }
    
    private static InputStream getStream(String resource)
    {
    	LocalStream result=null;
        if (resource != null)
        {
        	// The path is given a leading slash so that the fallback CRC below is always computed
        	// on the slash-prefixed form.
        	if(!resource.startsWith("/")){
        		resource = "/"+resource;
        	}
        	
            Resources resources = PawAndroid.mActivity.getResources();
            // The base name lies between the last '/' and the last '.', or runs to the end if
            // there is no dot; "/sfx/hit.ogg" gives "hit".
            int idx = resource.lastIndexOf("/");
            int sep = resource.lastIndexOf(".");
            if(sep < 0)sep = resource.length();
            String name = resource.substring(idx+1, sep);
            // getIdentifier returns 0 when there is no raw resource with that name in the app's
            // package.
            int id = resources.getIdentifier(name, "raw", PawAndroid.mActivity.getApplication().getPackageName());
            
            if(id == 0){
            	// The fallback name is "f" plus the hex CRC of the full path's bytes; toHexString
            	// prints negative values as unsigned, giving up to eight digits.
            	int crc = calcCrc(resource.getBytes());
            	name = "f" + Integer.toHexString(crc);
            	id = resources.getIdentifier(name, "raw", PawAndroid.mActivity.getApplication().getPackageName());
            }
            if (id != 0)
            {
                // The resource is wrapped in a 32 KB buffer; null is returned when neither name
                // matches.
                result = new LocalStream(resources.openRawResource(id), 32768);
            }
        }
        return result;
    }

    private static byte[] toByteArray(String resource)
    {
        byte[] result=null;
        InputStream instr = getStream(resource);
        if(instr != null)
            result = toByteArray(instr, 0);
        return result;
    }
    
    /**
     * A bs of zero or less becomes 4096, a bs of exactly 1 reads one byte at a time, and any other
     * size reads in chunks. Exceptions are swallowed, leaving null if reading failed, and the
     * stream is always closed in finally.
     */
    private static byte[] toByteArray(InputStream instr, int bs)
    {
        byte[] result=null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int val, len;
            if(bs <= 0) bs = 4096;
            if(bs!=1){
                byte[] buf = new byte[bs];
                // The loop also ends on a zero-length read, not only at end of stream (-1).
                while((len=instr.read(buf, 0, buf.length))>0){
                    baos.write(buf, 0, len);
                }
            }else{
                while((val=instr.read())!=-1){
                    baos.write(val);
                }
            }
            result = baos.toByteArray();
            baos.close();

        } catch(Exception e){
        } finally {
            try {
            	instr.close();
            } catch(Exception e){
            }
        }
        return result;
    }
    
    private void cacheSoundFile(File dataFile, byte[] data) throws IOException
    {
		// Null or empty data writes no file and clears dataFile, so _setDataSource fails later.
		if (data == null || data.length == 0) {
			this.dataFile = null;
		} else {
			// Writes under the name field, not the parameter's path. openFileOutput and
			// getFileStreamPath both resolve names in the app's files directory, so the two refer
			// to the same file.
			FileOutputStream fos = PawAndroid.mActivity.openFileOutput(name, Context.MODE_PRIVATE);
			try {
				fos.write(data);
			} finally {
				fos.close();
			}
			// The file is only marked for deletion when the JVM exits, so it stays in place as a
			// cache while the app runs.
			dataFile.deleteOnExit();
		}
    }
    
    /**
     * Keys are stored as strings, so key 1 is stored as "1"; removing before put gives the same
     * result as a plain put.
     */
    public void setTag(int key, Object tag) {
		String skey = String.valueOf(key);
		if (mTagMap.containsKey(skey))
			mTagMap.remove(skey);
		mTagMap.put(skey, tag);
	}
    
    public Object getTag(int key) {
    	return mTagMap.get(String.valueOf(key));
    }
    
    public void setVolume(float volume) {
        this.mp.setVolume(volume, volume);
    }
    
    /**
     * The first call sets the data source and prepares asynchronously, and returns true before any
     * sound plays; playback begins in onPrepared. Later calls go to _restart. It returns false if
     * there is no player or the data source cannot be set.
     */
    public boolean _start()
    {
    	boolean ret = true;
        if(mp!=null)
        {
            if(_state==S_INVALID){
                if(!_setDataSource())
                    return false;
                _state = S_PREPARING;
                mp.prepareAsync();
            }else{
                _restart();
            }
        }else{
            ret = false;
        }
        return ret;
    }

    public boolean _resume()
    {
    	boolean ret = true;
        if(mp!=null)
        {
            // Only a paused sound can resume; in any other state this returns false and changes
            // nothing.
            if(_state==S_PAUSED)
            {
                mp.start();
                _state = S_PLAYING;
            }
            else
                ret = false;
        }else
            ret = false;
        
        return ret;
    }

    public boolean _pause()
    {
    	boolean ret = true;
        // While still preparing, _state is not S_PLAYING, so pause returns false.
        if(_state==S_PLAYING)
        {
            mp.pause();
            _state = S_PAUSED;
        }
        else
            ret = false;
        return ret;
    }

    public boolean _stop()
    {
    	boolean ret = true;
        // After a stop, _state is S_STOPPED, and the next _start or _restart prepares the player
        // again.
        if(_state==S_PLAYING)
        {
            mp.stop();
            _state = S_STOPPED;
        }
        else
            ret = false;
        
        return ret;
    }

    public void _restart()
    {
        // Before the first _start, or while a prepare is still running, restarting is ignored.
        if(_state==S_PREPARING || _state==S_INVALID)
            return;
        // Can loop via START if looping
        if(!mLoop && _state==S_PLAYING)
            return;
        if(mp!=null)
        {
            try {
                // stop is only called from the playing state. reset returns the player to idle so
                // that a data source can be set again.
                if(_state==S_PLAYING)
                    mp.stop();
                _state = S_PREPARING;
                mp.reset();
                _setDataSource();
                // reset clears looping, so the stored mLoop is applied again before preparing.
                mp.setLooping(mLoop);
                mp.prepareAsync();
            } catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setLoop(boolean loop)
    {
        mLoop = loop;
        // Looping is stored for later restarts and also applied at once to the current player.
        mp.setLooping(loop);
    }
    
    private void _deallocate()
    {
        // After release, the player cannot be used again, and _state goes back to S_INVALID.
        mp.release();
        _state = S_INVALID;
    }

    // The file is private to the app, so the player gets an open descriptor, not the path.
    private boolean _setDataSource()
    {
        try {
            FileInputStream fis = new FileInputStream(dataFile);
            mp.setDataSource(fis.getFD());
            // MediaPlayer lets the caller close the descriptor once setDataSource returns, so the
            // stream is closed right away.
            fis.close();
            return true;
        } catch(Exception e){
            return false;
        }
    }    

    // MediaPlayer user-registered callback
    @Override
    public void onPrepared(MediaPlayer mp)
    {
        // Playback always starts from the beginning, and only now does the proxy count as playing.
        mp.seekTo(0);
        mp.start();
        _state = S_PLAYING;
    }

    // MediaPlayer user-registered callback
    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // A looping sound keeps _state at S_PLAYING, so pause and stop still work on it.
        if(!mLoop){
            _state = S_PLAYED;
        }
    }
    
    // MediaPlayer user-registered callback
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        // Returning false tells MediaPlayer the error was not handled, so it calls onCompletion
        // next.
        return false;
    }
        
    public static void log(Object msg)
    {
        Log.d(TAG, "" + msg);
    }

    // Buffered stream with synchronized access
    private static class LocalStream extends BufferedInputStream
    {
        public LocalStream(InputStream instr){
            super(instr);
        }
        public LocalStream(InputStream instr, int size){
            super(instr, size);
        }
        @Override
        public synchronized int read(byte[] d, int start, int len) throws IOException
        {
            return super.read(d, start, len);
        }
        @Override
        public int read(byte[] d) throws IOException
        {
            return super.read(d);
        }
        @Override
        public synchronized int read() throws IOException
        {
            return super.read();
        }
        @Override
        public synchronized void reset() throws IOException
        {
            super.reset();
        }
        @Override
        public synchronized int available() throws IOException
        {
            return super.available();
        }
        @Override
        public synchronized void mark(int readlimit) {
            super.mark(readlimit);
        }
        @Override
        public synchronized long skip(long amt) throws IOException
        {
            return super.skip(amt);
        }
        @Override
        public synchronized void close() throws IOException
        {
            super.close();
        }
    }
}
