/*
 * Stub runs on the service side: onTransact checks the interface token, unpacks the arguments for
 * a transaction code, calls the matching abstract method and writes a no-exception marker and the
 * result into the reply. Proxy runs on the caller side: each method writes the same token and
 * arguments, sends them through IBinder.transact under the same code, rethrows any exception the
 * service wrote back and then reads the result. Both sides rely on the code constants and on
 * writing and reading values in the same order. A nullable BCRConfig travels behind an int flag of
 * 1 or 0.
 */
package com.zallalio.barcode;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the "bcr" system service that drives the barcode module. BCRManager looks
 * the service up by name and calls it through Stub.asInterface; the service itself belongs to the
 * device.
 */
public interface IBarcodeReader extends IInterface {

    /**
     * Each method here has one transaction code in Stub; int and byte[] results pass through
     * unchanged, and their meaning is set by the service implementation.
     */
    int BCREnable() throws RemoteException;

    int BCRDisable() throws RemoteException;

    int BCRGetStatus() throws RemoteException;

    int BCRSendCommandWithResult(String cmd) throws RemoteException;

    String BCRGetFirmwareVersion() throws RemoteException;

    byte[] BCRReadBarcode() throws RemoteException;

    BCRConfig getBCRConfig() throws RemoteException;

    void setBCRConfig(BCRConfig config) throws RemoteException;

    int BCRSimulateKeycode(byte[] data) throws RemoteException;

    byte[] BCRSendCommandGetData(String command) throws RemoteException;

    abstract class Stub extends Binder implements IBarcodeReader {
        /**
         * Proxy.start writes this before any argument and onTransact checks it with
         * enforceInterface, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.zallalio.barcode.IBarcodeReader";

        /**
         * The codes are consecutive from FIRST_CALL_TRANSACTION, e.g. BCRReadBarcode is
         * FIRST_CALL_TRANSACTION + 5; inserting a code in the middle renumbers every later one, so
         * caller and service must be built from the same list.
         */
        static final int TRANSACTION_BCREnable = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_BCRDisable = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_BCRGetStatus = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_BCRSendCommandWithResult = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_BCRGetFirmwareVersion = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_BCRReadBarcode = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getBCRConfig = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_setBCRConfig = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_BCRSimulateKeycode = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_BCRSendCommandGetData = IBinder.FIRST_CALL_TRANSACTION + 9;

        public Stub() {
            // Registering under DESCRIPTOR lets asInterface in the same process find this object
            // through queryLocalInterface and skip Parcel marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * null when no service is registered; the local object in the same process; else a proxy.
         */
        public static IBarcodeReader asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IBarcodeReader) {
                return (IBarcodeReader) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Binder's descriptor query carries no interface token, so it is answered before
            // enforceInterface.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the ten defined ones go to Binder's own handling, which also keeps
            // them out of the default branch below.
            if (code < TRANSACTION_BCREnable || code > TRANSACTION_BCRSendCommandGetData) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the incoming parcel does not start with DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_BCREnable:
                    reply.writeNoException();
                    reply.writeInt(BCREnable());
                    return true;
                case TRANSACTION_BCRDisable:
                    reply.writeNoException();
                    reply.writeInt(BCRDisable());
                    return true;
                case TRANSACTION_BCRGetStatus:
                    reply.writeNoException();
                    reply.writeInt(BCRGetStatus());
                    return true;
                case TRANSACTION_BCRSendCommandWithResult: {
                    int result = BCRSendCommandWithResult(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_BCRGetFirmwareVersion: {
                    String result = BCRGetFirmwareVersion();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_BCRReadBarcode: {
                    byte[] result = BCRReadBarcode();
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
                case TRANSACTION_getBCRConfig: {
                    BCRConfig result = getBCRConfig();
                    reply.writeNoException();
                    // Flag 1 followed by the config's own fields, or a single 0 for null;
                    // Proxy.getBCRConfig reads the flag first.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setBCRConfig:
                    // A leading int of 1 means a BCRConfig follows and 0 means null, matching what
                    // Proxy.setBCRConfig writes.
                    setBCRConfig(data.readInt() != 0 ? BCRConfig.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_BCRSimulateKeycode: {
                    int result = BCRSimulateKeycode(data.createByteArray());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // After the range check, only TRANSACTION_BCRSendCommandGetData
                // (FIRST_CALL_TRANSACTION + 9) can reach this branch, because every lower code has
                // its own case.
                default: {
                    byte[] result = BCRSendCommandGetData(data.readString());
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
            }
        }

        private static class Proxy implements IBarcodeReader {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /** Sends one call; the reply is left for the caller to read and recycle. */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    // Throws any exception the service wrote into the reply, so a failure inside
                    // the service surfaces to the caller here.
                    reply.readException();
                } catch (RemoteException | RuntimeException e) {
                    // On failure the caller never receives the reply, so it is recycled here; on
                    // success it is returned still open.
                    reply.recycle();
                    throw e;
                } finally {
                    // The request parcel is recycled whether the call succeeds or fails, so
                    // callers must not touch data after passing it in.
                    data.recycle();
                }
                return reply;
            }

            private Parcel start() {
                Parcel data = Parcel.obtain();
                // Must come before any argument so that enforceInterface on the service side reads
                // the token first.
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            private int callInt(int code, Parcel data) throws RemoteException {
                Parcel reply = call(code, data);
                try {
                    // The caller only gets a plain int, so the reply is recycled before returning.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            private byte[] callBytes(int code, Parcel data) throws RemoteException {
                Parcel reply = call(code, data);
                try {
                    // Reads a length and then the bytes, matching writeByteArray on the service
                    // side; a length of -1 gives null.
                    return reply.createByteArray();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int BCREnable() throws RemoteException {
                return callInt(Stub.TRANSACTION_BCREnable, start());
            }

            @Override
            public int BCRDisable() throws RemoteException {
                return callInt(Stub.TRANSACTION_BCRDisable, start());
            }

            @Override
            public int BCRGetStatus() throws RemoteException {
                return callInt(Stub.TRANSACTION_BCRGetStatus, start());
            }

            @Override
            public int BCRSendCommandWithResult(String cmd) throws RemoteException {
                Parcel data = start();
                data.writeString(cmd);
                return callInt(Stub.TRANSACTION_BCRSendCommandWithResult, data);
            }

            @Override
            public String BCRGetFirmwareVersion() throws RemoteException {
                Parcel reply = call(Stub.TRANSACTION_BCRGetFirmwareVersion, start());
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public byte[] BCRReadBarcode() throws RemoteException {
                return callBytes(Stub.TRANSACTION_BCRReadBarcode, start());
            }

            @Override
            public BCRConfig getBCRConfig() throws RemoteException {
                Parcel reply = call(Stub.TRANSACTION_getBCRConfig, start());
                try {
                    // The presence flag is read before the fields; with flag 0 nothing more is
                    // read and null is returned.
                    return reply.readInt() != 0 ? BCRConfig.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void setBCRConfig(BCRConfig config) throws RemoteException {
                Parcel data = start();
                if (config != null) {
                    data.writeInt(1);
                    config.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                // Only the exception marker comes back, so call checks it and the reply is
                // recycled at once.
                call(Stub.TRANSACTION_setBCRConfig, data).recycle();
            }

            @Override
            public int BCRSimulateKeycode(byte[] keycodes) throws RemoteException {
                Parcel data = start();
                // writeByteArray writes the length before the bytes, and the service reads both
                // with createByteArray.
                data.writeByteArray(keycodes);
                return callInt(Stub.TRANSACTION_BCRSimulateKeycode, data);
            }

            @Override
            public byte[] BCRSendCommandGetData(String command) throws RemoteException {
                Parcel data = start();
                data.writeString(command);
                return callBytes(Stub.TRANSACTION_BCRSendCommandGetData, data);
            }
        }
    }
}
