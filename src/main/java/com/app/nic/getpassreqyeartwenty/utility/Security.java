package com.app.nic.getpassreqyeartwenty.utility;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Database backup: every file of the given folder is written, AES-encrypted with a key derived from
 * the password, to the GETPASSREQ folder of external storage as name + ".bak". Each backup file
 * starts with its 16-byte salt and 16-byte IV.
 */
public class Security {
    public static final String BACKUP_FOLDER = "GETPASSREQ";

    /**
     * Returns the backup folder, or null when the backup could not be written; failures are only
     * logged, so the caller's flow goes on.
     */
    public static File backupDB(String path, Context context, String password) {
        try {
            File backupDir = new File(Environment.getExternalStorageDirectory(), BACKUP_FOLDER);
            if (!backupDir.exists() && !backupDir.mkdirs()) {
                backupDir = new File(context.getExternalFilesDir(null), BACKUP_FOLDER);
                backupDir.mkdirs();
            }
            File[] files = new File(path).listFiles();
            if (files == null) {
                return null;
            }
            SecureRandom random = new SecureRandom();
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                byte[] salt = new byte[16];
                byte[] iv = new byte[16];
                random.nextBytes(salt);
                random.nextBytes(iv);
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
                byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));

                try (InputStream in = new FileInputStream(file);
                     FileOutputStream fileOut = new FileOutputStream(new File(backupDir, file.getName() + ".bak"))) {
                    fileOut.write(salt);
                    fileOut.write(iv);
                    OutputStream out = new CipherOutputStream(fileOut, cipher);
                    byte[] buffer = new byte[4096];
                    int length;
                    while ((length = in.read(buffer)) > 0) {
                        out.write(buffer, 0, length);
                    }
                    out.close();
                }
            }
            return backupDir;
        } catch (Exception e) {
            Log.e("Security", "Backup failed", e);
            return null;
        }
    }
}
