/*
 * One Parcelable.Creator shared by five parcelable types, chosen by kind: 0 wallpaper colours, 1
 * hot words, 2 app processes, 3 proc files, and any other value the wrapped parcelable.
 * createFromParcel and newArray switch on the same kind, so the arrays built match the objects
 * created.
 */
package parcelables;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.search.model.HotWordInfo;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.liblauncher.clean.model.AndroidAppProcess;
import com.liblauncher.clean.model.ProcFile;
import com.liblauncher.material.color.WallpaperColorWrap;

public final class ParcelCreators implements android.os.Parcelable.Creator {
    public final int kind;

    @Override
    public final Object createFromParcel(Parcel in) {
        switch(this.kind) {
            case 0: {
                return new WallpaperColorWrap(in);
            }
            case 1: {
                // The nine strings are read in this order because a Parcel carries no field names;
                // the writing side must write them in the same order, or the values land in the
                // wrong fields.
                HotWordInfo info = new HotWordInfo();
                info.word = in.readString();
                info.url = in.readString();
                info.iconUrl = in.readString();
                info.type = in.readString();
                info.source = in.readString();
                info.label = in.readString();
                info.description = in.readString();
                info.trackingUrl = in.readString();
                info.extra = in.readString();
                return info;
            }
            case 2: {
                return new AndroidAppProcess(in);
            }
            case 3: {
                return new ProcFile(in);
            }
            // Any kind other than 0 to 3, including negatives, lands here.
            default: {
                return new WrappedParcelable(in);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch(this.kind) {
            case 0: {
                return new WallpaperColorWrap[size];
            }
            case 1: {
                return new HotWordInfo[size];
            }
            case 2: {
                return new AndroidAppProcess[size];
            }
            case 3: {
                return new ProcFile[size];
            }
            default: {
                return new WrappedParcelable[size];
            }
        }
    }

    public ParcelCreators(int kind) {
        super();
        this.kind = kind;
    }
}
