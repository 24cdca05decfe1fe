/*
 * Reads, writes and clears memory blocks on NFC-V tags and switches the device's NFC reader mode
 * on and off. All state lives in the companion object. The adapter stored by initNfcAdapter is
 * what setupNFC, tearDownNFC and checkEnableNfc act on, so initNfcAdapter must run first, and
 * destroy drops it. Writes go through executeTask, which connects, runs the work with the NfcV as
 * receiver and then closes. Each block is sent as its own write command built from a flag byte, an
 * instruction byte, the tag UID, the block number and up to four data bytes.
 */
package vn.pelrevex.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.NfcV
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import java.io.IOException
import vn.pelrevex.common.R
import vn.pelrevex.common.log.LogHelper

class NfcVHelper {
    /**
     * These private exceptions are not IOException subclasses, so the IOException handlers in the
     * public methods do not catch them and they reach the caller.
     */
    private class NFCVTagCanNotConnectException :
        Exception("NFC-V tag can not connect")

    private class NFCVGetTagFalseException : Exception ("NFC-V get tag false")

    private class NFCVCloseConnectFalseException :
        Exception ("NFC-V close connect false")

    private class NFCVTagNotFoundException : Exception ("NFC-V tag not found")

    companion object {
        const val WRITE_ACTION = 1
        const val READ_ACTION = 2
        const val FORMAT_ACTION = 3
        private const val FLAG: Byte = 0x22
        private const val INSTRUCTION_WRITE_SINGLE_BLOCK: Byte = 0x21
        private const val INSTRUCTION_READ_MULTIPLE_BLOCK: Byte = 0x23
        private const val INSTRUCTION_RESPONSE_SUCCESS: Byte = 0x00
        private const val MAX_BLOCKS = 28
        /**
         * MAX_BYTES_PER_BLOCK caps each single-block write, and MAX_DATA_LENGTH sets how many
         * bytes formatTag writes.
         */
        private const val MAX_BYTES_PER_BLOCK = 4
        private const val MAX_DATA_LENGTH = 112 // 28 blocks x 4 bytes = 112

        /**
         * Set by initNfcAdapter and cleared by destroy. Every adapter method does nothing while it
         * is null.
         */
        private var mNfcAdapter: NfcAdapter? = null
        private var mVibratorManager: VibratorManager? = null
        private var mVibrator: Vibrator? = null

        /**
         * Writes 112 zero bytes from block 0, which writeMultipleBlock splits into 28 four-byte
         * writes for blocks 0 to 27; true when every block was written.
         */
        fun formatTag(tag: Tag?): Boolean {
            val resetData = ByteArray(MAX_DATA_LENGTH) { 0x00 }
            return writeMultipleBlock(tag, 0, resetData)
        }

        /**
         * Unlike executeTask, this returns null for a tag without NfcV technology and leaves the
         * connection open. A null tag or a failed connect throws.
         */
        private fun connectTag(tag: Tag?): NfcV? {
            if (tag == null) {
                throw NFCVTagNotFoundException()
            }
            val nfcvTag = NfcV.get(tag)
            if (nfcvTag != null) {
                nfcvTag.connect()
                if (!nfcvTag.isConnected) {
                    throw NFCVTagCanNotConnectException()
                } else {
                    return nfcvTag
                }
            } else {
                return null
            }
        }

        /**
         * Method to read Multiple Blocks
         * @param tag `Tag` Represents the scanned tag
         * @param startBlock `Int` block numbers to start
         * @param numberOfBlocks `Int` block numbers to read
         */
        fun readMultipleBlock(tag: Tag?, startBlock: Int, numberOfBlocks: Int): ByteArray? {
            var nfcvTag: NfcV? = null
            try {
                nfcvTag = connectTag(tag)
                if (nfcvTag != null) {
                    val uId = nfcvTag.tag.id
                    // The command is flag, instruction, UID, start block and block count, so its
                    // length is the UID size plus four; an 8-byte UID gives 12 bytes.
                    val mLength = 4 + uId.size
                    val mCommand = ByteArray(mLength)
                    mCommand[0] = FLAG
                    mCommand[1] = INSTRUCTION_READ_MULTIPLE_BLOCK
                    System.arraycopy(uId, 0, mCommand, 2, uId.size)
                    // Block numbers are narrowed with toByte, so only their low eight bits are
                    // sent.
                    mCommand[mLength - 2] = startBlock.toByte()
                    mCommand[mLength - 1] = numberOfBlocks.toByte()
                    val mResponse = nfcvTag.transceive(mCommand)
                    val mFirstResponse = mResponse.firstOrNull()
                    // The whole response is returned, including the leading status byte, so block
                    // data starts at index 1. An empty response, a nonzero status, a tag without
                    // NfcV, or an IOException gives null.
                    if (mFirstResponse?.equals(INSTRUCTION_RESPONSE_SUCCESS) == true) {
                        return mResponse
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    nfcvTag?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Method to write Multiple Blocks
         * @param tag `Tag` Represents the scanned tag
         * @param startBlock `Int` block numbers to start
         * @param data `ByteArray` to write the tag
         * @return `Boolean` true when every block was written
         */
        fun writeMultipleBlock(tag: Tag?, startBlock: Int, data: ByteArray): Boolean {
            var isWritten = false
            try {
                executeTask(tag) {
                    // The block count is the data length divided by four, rounded up: 10 bytes
                    // give 2 with remainder 2, so 3 blocks.
                    var mNumberOfBlocks = (data.size) / 4
                    if ((data.size % 4) > 0) {
                        mNumberOfBlocks += 1
                    }
                    for (i in startBlock until startBlock + mNumberOfBlocks) {
                        val mSegmentStart = (i - startBlock) * 4
                        val mSegmentEnd = (i - startBlock + 1) * 4
                        val mSegment = ByteArray(4) { 0x00 }
                        val offsetBlock = mSegmentEnd - mSegmentStart
                        // Offsets come from the block's position after startBlock,
                        // (i - startBlock) * 4. A full block copies four
                        // bytes, and the last block copies only what remains. For 10 bytes from
                        // block 0, block 2 copies bytes 8 and 9 and sends two zeros after them.
                        // For 112 bytes, block 27 has end 112, which is not below the size, so it
                        // copies 112 - 108 = 4 bytes.
                        System.arraycopy(
                            data, mSegmentStart,
                            mSegment, 0, if (mSegmentEnd < data.size) offsetBlock else data.size - mSegmentStart
                        )
                        // Stops at the first failed block, so later blocks stay unwritten while
                        // earlier ones are already changed. The caller is told by false.
                        if (!writeSingleBlock(this, i, mSegment)) return@executeTask
                    }
                    isWritten = true
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return isWritten
        }

        /**
         * Method to write a Single Block
         * @param nfcvTag `NfcV` Represents the scanned tag
         * @param blockNumber `Int` block number to write
         * @param data `ByteArray` to write the tag
         * @return `Boolean` true for write successful and otherwise
         */
        private fun writeSingleBlock(nfcvTag: NfcV, blockNumber: Int, data: ByteArray): Boolean {
            // Returns false without sending anything when the connection is closed. Any exception
            // during the exchange is printed and also yields false.
            if (nfcvTag.isConnected) {
                try {
                    val uId = nfcvTag.tag.id // tag UID
                    val blockNo = blockNumber.toByte() // block to write
                    // Only the first MAX_BYTES_PER_BLOCK bytes are sent. Shorter data is sent as
                    // it is, which makes the command shorter.
                    val saveData = data.copyOfRange(0, minOf(data.size, MAX_BYTES_PER_BLOCK))
                    // Three fixed bytes (flag, instruction, block number) plus UID and data; an
                    // 8-byte UID with 4 data bytes gives 15.
                    val mLength = 3 + uId.size + saveData.size
                    val mCommand = ByteArray(mLength)
                    mCommand[0] = FLAG
                    mCommand[1] = INSTRUCTION_WRITE_SINGLE_BLOCK
                    System.arraycopy(uId, 0, mCommand, 2, uId.size)
                    mCommand[2 + uId.size] = blockNo
                    System.arraycopy(saveData, 0, mCommand, 3 + uId.size, saveData.size)
                    val mResponse = nfcvTag.transceive(mCommand)
                    val mFirstResponse = mResponse.firstOrNull()
                    return mFirstResponse?.equals(INSTRUCTION_RESPONSE_SUCCESS) == true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return false
        }

        /**
         * Discards the Boolean result, so the caller cannot tell whether the block was written.
         */
        fun writeSingleBlock(tag: Tag?, blockNumber: Int, data: ByteArray) {
            try {
                executeTask(tag) {
                    writeSingleBlock(this, blockNumber, data)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * A tag without NfcV technology makes this return without running the task. An IOException
         * from connect passes to the calling method's handler.
         */
        private fun executeTask(tag: Tag?, task: NfcV.() -> Unit) {
            if (tag == null) {
                throw NFCVTagNotFoundException()
            }
            val nfcvTag = NfcV.get(tag)
            if (nfcvTag != null) {
                nfcvTag.connect()
                try {
                    if (nfcvTag.isConnected) {
                        nfcvTag.task()
                    } else {
                        throw NFCVTagCanNotConnectException()
                    }
                } finally {
                    close(nfcvTag)
                }
            }
        }

        /**
         * Close connection NFC-V
         */
        private fun close(nfcvTag: NfcV) {
            try {
                if (nfcvTag.isConnected) nfcvTag.close()
            } catch (e: IOException) {
                e.printStackTrace()
                // Rethrown as a non-IO exception, so it escapes the IOException handlers of
                // writeMultipleBlock and writeSingleBlock.
                throw NFCVCloseConnectFalseException()
            }
        }

        /**
         * The adapter lookup result is stored even when null, replacing any earlier adapter. The
         * method returns null when no adapter exists, otherwise whether NFC is on.
         */
        fun initNfcAdapter(context: Context): Boolean? {
            mNfcAdapter = NfcAdapter.getDefaultAdapter(context)
            if (mNfcAdapter != null) {
                return mNfcAdapter?.isEnabled
            }
            return null
        }

        fun setupNFC(
            activity: Activity,
            callback: NfcAdapter.ReaderCallback
        ) {
            // Reader mode polls only for NFC-V, so while it is active the callback receives NFC-V
            // tags only.
            if(mNfcAdapter != null) {
                val options = Bundle()
                // Presence check delay of 250 ms
                options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 250)
                // Enable ReaderMode for NFC Type V
                mNfcAdapter?.enableReaderMode(
                    activity, callback,
                    NfcAdapter.FLAG_READER_NFC_V,
                    options
                )
            }
        }

        fun tearDownNFC(activity: Activity) {
            mNfcAdapter?.disableReaderMode(activity)
        }

        /**
         * Afterwards setupNFC and tearDownNFC do nothing and checkEnableNfc returns false, until
         * initNfcAdapter runs again.
         */
        fun destroy() {
            mNfcAdapter = null
        }

        fun checkEnableNfc(): Boolean {
            return mNfcAdapter != null && mNfcAdapter!!.isEnabled
        }

        fun showEnableNfcNoticeDialog(
            context: Context, positiveAction: (() -> Unit)? = null
        ) {
            val title = context.getString(R.string.common_notice)
            val content = context.getString(R.string.nfc_not_enable_content)
            val btnOk = context.getString(R.string.common_ok)
            AlertDialogHelper.showCustomNoticeDialog(context, title, content, btnOk, null,
                {
                    // Without positiveAction the system NFC settings screen opens. An exception
                    // from either path, such as no activity handling that intent, is reported
                    // through SentryHelper and logged instead of propagating.
                    try {
                        if (positiveAction != null)
                            positiveAction()
                        else
                            context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                    } catch (ex: Exception) {
                        SentryHelper.capture(ex)
                        LogHelper.logDebug(
                            this.javaClass, "showEnableNfcNoticeDialog: " + ex.message
                        )
                    }
                }, null, false)
        }
    }
}
