// Stand-in for the Baidu search SDK transit route (own code written from its callers). Parcelable: screens pass it
// as the "route" extra.
package com.baidu.mapapi.search.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.VehicleInfo;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> implements Parcelable {

    TransitRouteLine(RouteNode starting, RouteNode terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }

    public static class TransitStep {
        final TransitRouteStepType type;
        final VehicleInfo vehicle;
        final RouteNode entrance, exit;
        final int distance, duration;
        final String instructions;

        TransitStep(TransitRouteStepType type, VehicleInfo vehicle, RouteNode entrance, RouteNode exit,
                    int distance, int duration, String instructions) {
            this.type = type;
            this.vehicle = vehicle;
            this.entrance = entrance;
            this.exit = exit;
            this.distance = distance;
            this.duration = duration;
            this.instructions = instructions;
        }

        public TransitRouteStepType getStepType() { return type; }
        public VehicleInfo getVehicleInfo() { return vehicle; }
        public RouteNode getEntrance() { return entrance; }
        public RouteNode getExit() { return exit; }
        /** Metres. */
        public int getDistance() { return distance; }
        /** Seconds. */
        public int getDuration() { return duration; }
        public String getInstructions() { return instructions; }

        public enum TransitRouteStepType { BUSLINE, SUBWAY, WAKLING }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        RouteNode.write(out, starting);
        RouteNode.write(out, terminal);
        out.writeInt(steps.size());
        for (TransitStep s : steps) {
            out.writeInt(s.type.ordinal());
            out.writeInt(s.vehicle == null ? 0 : 1);
            if (s.vehicle != null) {
                out.writeString(s.vehicle.getTitle());
                out.writeInt(s.vehicle.getPassStationNum());
            }
            RouteNode.write(out, s.entrance);
            RouteNode.write(out, s.exit);
            out.writeInt(s.distance);
            out.writeInt(s.duration);
            out.writeString(s.instructions);
        }
    }

    public static final Creator<TransitRouteLine> CREATOR = new Creator<TransitRouteLine>() {
        @Override
        public TransitRouteLine createFromParcel(Parcel in) {
            TransitRouteLine line = new TransitRouteLine(RouteNode.read(in), RouteNode.read(in));
            for (int i = in.readInt(); i > 0; i--) {
                TransitStep.TransitRouteStepType type = TransitStep.TransitRouteStepType.values()[in.readInt()];
                VehicleInfo vehicle = in.readInt() == 1 ? new VehicleInfo(in.readString(), in.readInt()) : null;
                RouteNode entrance = RouteNode.read(in), exit = RouteNode.read(in);
                int distance = in.readInt(), duration = in.readInt();
                line.steps.add(new TransitStep(type, vehicle, entrance, exit, distance, duration, in.readString()));
            }
            return line;
        }

        @Override
        public TransitRouteLine[] newArray(int size) {
            return new TransitRouteLine[size];
        }
    };
}
