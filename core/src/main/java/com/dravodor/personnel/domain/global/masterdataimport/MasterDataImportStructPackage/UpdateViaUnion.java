package com.dravodor.personnel.domain.global.masterdataimport.MasterDataImportStructPackage;

/**
 * IDL union: where the GKV master data file of an import comes from. 1: a folder (or the file
 * itself) on the server ({@link #serverPath()}); 2: a file the client has put on the server
 * ({@link #clientFile()}); 3: downloaded by the server from the GKV (setting
 * {@code gkv.masterdata.url}).
 */
public class UpdateViaUnion {

	/**
	 * Starts at 0, which is none of the branches, until a setter or __default runs; source()
	 * rejects 0.
	 */
	private int mDiscriminator;
	private String mPath;

	public int discriminator() {
		return mDiscriminator;
	}

	public String serverPath() {
		// Reading a branch other than the one set throws BAD_OPERATION, as an IDL union does.
		if (mDiscriminator != 1) {
			throw new org.omg.CORBA.BAD_OPERATION("UpdateViaUnion holds no server path");
		}
		return mPath;
	}

	public void serverPath(String path) {
		mDiscriminator = 1;
		mPath = path;
	}

	public String clientFile() {
		if (mDiscriminator != 2) {
			throw new org.omg.CORBA.BAD_OPERATION("UpdateViaUnion holds no client file");
		}
		return mPath;
	}

	public void clientFile(String path) {
		mDiscriminator = 2;
		mPath = path;
	}

	/** the server downloads the file */
	public void serverDownload(boolean download) {
		mDiscriminator = 3;
		mPath = null;
	}

	public void __default() {
		// The default branch is the download, the same as serverDownload.
		mDiscriminator = 3;
		mPath = null;
	}
}
