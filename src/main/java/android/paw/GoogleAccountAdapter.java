/*
 * ArrayAdapter that shows each item as an Account, writing the account name into the googletiem
 * text view of an account_list_item row. Every constructor passes straight through to
 * ArrayAdapter, so getView ignores the given layout and text ids.
 */
package android.paw;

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
	public GoogleAccountAdapter(Context context, int androidLayoutItemList) {
		super(context, androidLayoutItemList);
	}

	public GoogleAccountAdapter(Context context, int _iLayout, int _iTextID) {
		super(context, _iLayout, _iTextID);
	}

	public GoogleAccountAdapter(Context context, int _iLayout,
			List<T> _oDatalist) {
		super(context, _iLayout, _oDatalist);
	}

	public GoogleAccountAdapter(Context context, int _iLayout, int _iTextID,
			List<T> _oDatalist) {
		super(context, _iLayout, _iTextID, _oDatalist);
	}

	public GoogleAccountAdapter(Context context, int _iLayout, int _iTextID,
			T[] _oDatalist) {
		super(context, _iLayout, _iTextID, _oDatalist);
	}

	public GoogleAccountAdapter(Context context, int _iLayout, T[] _oDatalist) {
		super(context, _iLayout, _oDatalist);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row is reused, and only its text is rewritten.
		View cell = convertView;

		// The cell is null when this row has never been drawn before.
		if (null == cell) {
			LayoutInflater inflator = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflated against the parent for layout params, but not attached, because the list
			// view attaches the returned row itself.
			cell = inflator.inflate(R.layout.account_list_item, parent, false);
		}

		// Setup the data for the cell...
		Account gAccount = (Account) this.getItem(position);

		if (gAccount != null){
			TextView gText = (TextView) cell.findViewById(R.id.googletiem);
			gText.setText(gAccount.name);			
		}
		return cell;
	}
}
