// Stand-in for the SmartFox 2X client API (sfs2x.client.core), which no registry serves: receives the client's events.
package sfs2x.client.core;

import com.smartfoxserver.v2.exceptions.SFSException;

public interface IEventListener {
	void dispatch(BaseEvent event) throws SFSException;
}
