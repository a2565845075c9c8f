/*
 * Shows Google accounts by name in an adapter view. The constructors pass straight through to
 * ArrayAdapter; getView reuses a recycled row when one is given, otherwise inflates the
 * account_list_item layout, and then writes the account's name into that row's text view.
 */
package android.paw.appuser;

import android.accounts.Account;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorroro.schoolDK.R;

import java.util.List;

public class GoogleAccountAdapter<T> extends ArrayAdapter<T> {

	public GoogleAccountAdapter(Context context, int resource,
			int textViewResourceId, List<T> objects) {
		super(context, resource, textViewResourceId, objects);
	}

	public GoogleAccountAdapter(Context context, int resource,
			int textViewResourceId, T[] objects) {
		super(context, resource, textViewResourceId, objects);
	}

	public GoogleAccountAdapter(Context context, int resource,
			int textViewResourceId) {
		super(context, resource, textViewResourceId);
	}

	public GoogleAccountAdapter(Context context, int textViewResourceId,
			List<T> objects) {
		super(context, textViewResourceId, objects);
	}

	public GoogleAccountAdapter(Context context, int textViewResourceId,
			T[] objects) {
		super(context, textViewResourceId, objects);
	}

	public GoogleAccountAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cell = inflater.inflate(R.layout.account_list_item, parent, false);
        }
        // Every item must be an Account, since it is cast here; the generic type T does not
        // enforce this.
        Account account = (Account) getItem(position);
        // A null item leaves the row as it was, so a recycled row keeps the name it showed before.
        if(account != null){
        	TextView textview = (TextView) cell.findViewById(R.id.googletiem);
        	textview.setText(account.name);
        }
        return cell;
    }
}
