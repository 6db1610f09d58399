package com.solrilor.nfast;

import com.solrilor.nfast.marshall.M_NetworkAddress;
import com.solrilor.nfast.marshall.M_NetworkAddressFamily;
import com.solrilor.nfast.marshall.M_NetworkAddressFamily_Value_HOST;
import com.solrilor.nfast.marshall.M_NetworkAddressFamily_Value_INET;
import com.solrilor.nfast.marshall.M_NetworkAddressFamily_Value_INET6;

/**
 * Formats a network address once at construction; unsupported families leave it uninitialized with
 * empty strings and port -1.
 */
public class NetworkAddressUtils {

	private M_NetworkAddress netAddr;
	private boolean initialized = false;
	private String addrStr = "";
	private String familyStr = "";
	private long portNumber = -1;

	public NetworkAddressUtils(M_NetworkAddress newNetAddr) {
		netAddr = newNetAddr;

		if (netAddr.af == M_NetworkAddressFamily.HOST) {
			// HOST already carries a name string, which is used as is.
			this.addrStr = ((M_NetworkAddressFamily_Value_HOST)netAddr.addr).addr.s;
			this.portNumber = ((M_NetworkAddressFamily_Value_HOST)netAddr.addr).port.value;
			this.familyStr = "HOST";
			this.initialized = true;

		} else {
			StringBuffer sb = new StringBuffer("");

			if (netAddr.af == M_NetworkAddressFamily.INET) {
				byte[] value = ((M_NetworkAddressFamily_Value_INET)netAddr.addr).addr.value;
				this.portNumber = ((M_NetworkAddressFamily_Value_INET)netAddr.addr).port.value;

				for(int i=0; i<value.length; i++) {
					if (i != 0) {
						sb.append('.');
					}
					// Masked to print bytes unsigned, e.g. byte -64 prints 192.
					sb.append(value[i] & 0xff);
				}

				this.addrStr = sb.toString();
				this.familyStr = "INET";
				this.initialized = true;

			} else if (netAddr.af == M_NetworkAddressFamily.INET6) {
				byte[] value = ((M_NetworkAddressFamily_Value_INET6)netAddr.addr).addr.value;
				this.portNumber = ((M_NetworkAddressFamily_Value_INET6)netAddr.addr).port.value;

			  // Assumes an even byte count; an odd length would read past the array end.
			  for(int i=0; i < value.length; i += 2) {
				  if (i != 0) {
					  sb.append(':');
				  }
				  // Groups print without leading zeros, e.g. bytes 0x0d 0xb8 give "db8".
				  sb.append(Integer.toHexString(((value[i] << 8) & 0xFF00) | (value[i + 1] & 0xFF)));
			  }

			  String tmp = sb.toString();
			  // the numeric address is split into 16-bit hex groups
			  // we need to implement the substition:
			  // "Groups of zeros are represented by '::', which is equivalent to as many
			  // zeros as needed to get the correct number of bits. Note that this can
			  // only occur once in an address."
			  //
			  // we "cheat a bit". the regex matches everything from the _last_ run of zeros.
			  // if there is something before that, the last two characters ("::") have to be
			  // removed, because they already represent (at least) 1 field of 16 zero bits.
			  // If the regex is at the _first_ field, this means every other field is ::,
			  // which is already represented by the initial "::".
			  this.addrStr = tmp.replaceAll("((?::0\\b){2,}):?(?!\\S*\\b\\1:0\\b)(\\S*)", "::$2")
					  .replaceFirst("^0::", "::");

			  this.familyStr = "INET6";
			  this.initialized = true;
			}
		}
	}

	public boolean isInitialized() {
		return this.initialized;
	}

	public M_NetworkAddress getNetworkAddr() {
		return this.netAddr;
	}

	public String getAddress() {
		return this.addrStr;
	}

	public String getFamily() {
		return this.familyStr;
	}

	public long getPort() {
		return this.portNumber;
	}

}
