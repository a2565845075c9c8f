/*
 * Keeps one SoundProxy per sound name and drives them from posted Runnables, so play, stop, pause
 * and resume all run on the main thread in the order they were called. Each proxy's tags record
 * what this service last did to it: SOUND_INT_CONTROL_1 holds the loop flag, SOUND_INT_CONTROL_2
 * the paused flag and SOUND_INT_CONTROL_3 the stopped flag. These flags decide whether a later
 * pause, resume or stop is attempted. setVolume runs on the caller's thread and also sets the
 * volume given to sounds created later.
 */
package android.paw.sound;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.util.HashMap;

public class SoundService {
	public static final int SOUND_INT_CONTROL_1 = 1;
	public static final int SOUND_INT_CONTROL_2 = 2;
	public static final int SOUND_INT_CONTROL_3 = 3;
	
	private Handler mHandler;
	private HashMap<String,SoundProxy> mSoundList;

	
	public SoundService(Context context){		
		mSoundList = new HashMap<String,SoundProxy>();
		mHandler=new Handler(context.getMainLooper());
	}
	
	/**
	 * A first play creates, stores and starts the proxy with the current volume and loop flag. A
	 * repeat play updates the loop flag if it changed and calls _restart. Both paths then clear
	 * the paused and stopped flags.
	 */
	public void playSound(final String soundName, final int loopFlag){        	
		mHandler.post(new Runnable() {				
			@Override
			public void run() {
				synchronized(mSoundList){
					SoundProxy mp = mSoundList.get(soundName);
					if(mp == null){
						try {
							// The file type is the text after the last '.', so "sfx/hit.ogg" gives
							// "ogg"; a name without a dot gives the whole name.
							String fileType = soundName.substring(soundName.lastIndexOf('.') + 1);
							
							mp = new SoundProxy(soundName,fileType);
							
							mSoundList.put(soundName, mp);
							
							mp.setVolume(mCurrentBackgroundMusicVolume);
							mp.setTag(SOUND_INT_CONTROL_1, loopFlag);
							if(loopFlag != 0)
								mp.setLoop(true);
							mp._start();
						} catch (IOException e) {
							e.printStackTrace();
							// The proxy is stored only after its constructor succeeds, so a failed
							// load leaves no entry and the next play tries again.
							return;
						} 
					}else{
						int loopflag = (Integer) mp.getTag(SOUND_INT_CONTROL_1);
						// Any nonzero loopFlag means looping, but the stored value is compared
						// exactly, so changing from 1 to 2 also calls setLoop.
						if(loopflag != loopFlag){
							mp.setTag(SOUND_INT_CONTROL_1, loopFlag);
							if(loopFlag==0)
								mp.setLoop(false);
							else
								mp.setLoop(true);
						}													
						mp._restart();
					}
					mp.setTag(SOUND_INT_CONTROL_2, false);
					mp.setTag(SOUND_INT_CONTROL_3,false);
				}	
			}
		});
	}
	
	public void stopSound(final String soundName){
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				SoundProxy mp = mSoundList.get(soundName);
				if(mp != null){
					// The stop is skipped if this service already stopped the sound. If _stop
					// fails because the sound was not playing, both flags are cleared.
					boolean isstop = (Boolean) mp.getTag(SOUND_INT_CONTROL_3);
					if(!isstop){
						if(mp._stop()){
							mp.setTag(SOUND_INT_CONTROL_2, false);
							mp.setTag(SOUND_INT_CONTROL_3,true);
						}else{
							mp.setTag(SOUND_INT_CONTROL_2, false);
							mp.setTag(SOUND_INT_CONTROL_3,false);
						}
					}
				}
			}
		});
	}
	
	public void pauseSound(final String soundName){
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				SoundProxy mp = mSoundList.get(soundName);
				if(mp != null){
					// _pause fails on a proxy that is not playing, for example one still
					// preparing, and then both flags are cleared.
					boolean ispause = (Boolean) mp.getTag(SOUND_INT_CONTROL_2);
					if(!ispause){
						if(mp._pause()){
							mp.setTag(SOUND_INT_CONTROL_2, true);
							mp.setTag(SOUND_INT_CONTROL_3,false);
						}else{
							mp.setTag(SOUND_INT_CONTROL_2, false);
							mp.setTag(SOUND_INT_CONTROL_3,false);
						}
					}													
				}
			}
		});
	}
	
	public void resumeSound(final String soundName){
		mHandler.post(new Runnable() {
			
			@Override
			public void run() {
				SoundProxy mp = mSoundList.get(soundName);
				boolean ispause = false;
				if(mp != null){
					ispause = (Boolean) mp.getTag(SOUND_INT_CONTROL_2);
					if(ispause){
						if(mp._resume()){
							mp.setTag(SOUND_INT_CONTROL_2, false);
							mp.setTag(SOUND_INT_CONTROL_3,false);
						}else{
							// After a failed resume the paused flag stays set, so a later resume
							// is tried again; the stopped flag makes stopSound skip this sound.
							mp.setTag(SOUND_INT_CONTROL_2, true);
							mp.setTag(SOUND_INT_CONTROL_3,true);
						}
					}											
				}
			}
		});
	}
	
	public void pauseAllSound(){
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				for(String key : mSoundList.keySet()){
					SoundProxy mp = mSoundList.get(key);
					
					if(mp != null){
						boolean ispause = (Boolean) mp.getTag(SOUND_INT_CONTROL_2);
						if(!ispause){
							if(mp._pause()){
								mp.setTag(SOUND_INT_CONTROL_2, true);
								mp.setTag(SOUND_INT_CONTROL_3,false);
							}else{
								mp.setTag(SOUND_INT_CONTROL_2, false);
								mp.setTag(SOUND_INT_CONTROL_3,false);
							}
						}
					}				
				}
			}
		});
	}
	
	public void resumeAllSound(){
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				for(String key : mSoundList.keySet()){
					SoundProxy mp = mSoundList.get(key);
					
					if(mp != null){
						boolean ispause = (Boolean) mp.getTag(SOUND_INT_CONTROL_2);
						if(ispause){
							// Unlike resumeSound, both flags are cleared here even if _resume
							// fails.
							mp._resume();
							mp.setTag(SOUND_INT_CONTROL_2, false);
							mp.setTag(SOUND_INT_CONTROL_3,false);
						}
					}				
				}
			}
		});
	}
	
	/**
	 * Volume given to each newly created sound; it defaults to full volume.
	 */
	private float mCurrentBackgroundMusicVolume=1.0f;
	
	public void setVolume(float volume){
		mCurrentBackgroundMusicVolume = volume;
		
		// Locks mSoundList because this may run off the main thread, while playSound inserts under
		// the same lock.
		synchronized(mSoundList){
			for(String key : mSoundList.keySet()){
				SoundProxy mp = mSoundList.get(key);
				if(mp!=null){
					mp.setVolume(volume);
				}
			}
		}
	}
}
