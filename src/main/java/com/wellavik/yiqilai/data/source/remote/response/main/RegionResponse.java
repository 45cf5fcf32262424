/*
 * Wraps a RegionList that spreads Region entries over twenty-six separate lists named A to Z, next
 * to the inherited status fields. Callers read a letter's regions through its own getter; there is
 * no lookup by letter, so covering every letter means calling all twenty-six getters and checking
 * each result for null.
 */
package com.wellavik.yiqilai.data.source.remote.response.main;

import com.wellavik.yiqilai.data.model.Region;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class RegionResponse extends Status {

    /**
     * Package-private and null until set, so getRegionList can return null.
     */
    RegionList regionList;

    public RegionList getRegionList() {
        return regionList;
    }

    public void setRegionList(RegionList regionList) {
        this.regionList = regionList;
    }

    /**
     * Static nested class, so it can be built without an outer RegionResponse. It has no list for
     * names outside A to Z, such as the "#" mark AllRegionListResponse gives them.
     */
    public static class RegionList {
        /**
         * Each letter field is an independent list that stays null until its setter runs; none
         * defaults to an empty list.
         */
        private List<Region> A;
        private List<Region> B;
        private List<Region> C;
        private List<Region> D;
        private List<Region> E;
        private List<Region> F;
        private List<Region> G;
        private List<Region> H;
        private List<Region> I;
        private List<Region> J;
        private List<Region> K;
        private List<Region> L;
        private List<Region> M;
        private List<Region> N;
        private List<Region> O;
        private List<Region> P;
        private List<Region> Q;
        private List<Region> R;
        private List<Region> S;
        private List<Region> T;
        private List<Region> U;
        private List<Region> V;
        private List<Region> W;
        private List<Region> X;
        private List<Region> Y;
        private List<Region> Z;

        /**
         * Returns the stored reference, so changes a caller makes to the list show up in this
         * object.
         */
        public List<Region> getA() {
            return A;
        }

        /**
         * Setter parameters are lowercase while fields are uppercase, so the bare assignment
         * reaches the field without this.
         */
        public void setA(List<Region> a) {
            A = a;
        }

        public List<Region> getB() {
            return B;
        }

        public void setB(List<Region> b) {
            B = b;
        }

        public List<Region> getC() {
            return C;
        }

        public void setC(List<Region> c) {
            C = c;
        }

        public List<Region> getD() {
            return D;
        }

        public void setD(List<Region> d) {
            D = d;
        }

        public List<Region> getE() {
            return E;
        }

        public void setE(List<Region> e) {
            E = e;
        }

        public List<Region> getF() {
            return F;
        }

        public void setF(List<Region> f) {
            F = f;
        }

        public List<Region> getG() {
            return G;
        }

        public void setG(List<Region> g) {
            G = g;
        }

        public List<Region> getH() {
            return H;
        }

        public void setH(List<Region> h) {
            H = h;
        }

        public List<Region> getI() {
            return I;
        }

        public void setI(List<Region> i) {
            I = i;
        }

        public List<Region> getJ() {
            return J;
        }

        public void setJ(List<Region> j) {
            J = j;
        }

        public List<Region> getK() {
            return K;
        }

        public void setK(List<Region> k) {
            K = k;
        }

        public List<Region> getL() {
            return L;
        }

        public void setL(List<Region> l) {
            L = l;
        }

        public List<Region> getM() {
            return M;
        }

        public void setM(List<Region> m) {
            M = m;
        }

        public List<Region> getN() {
            return N;
        }

        public void setN(List<Region> n) {
            N = n;
        }

        public List<Region> getO() {
            return O;
        }

        public void setO(List<Region> o) {
            O = o;
        }

        public List<Region> getP() {
            return P;
        }

        public void setP(List<Region> p) {
            P = p;
        }

        /**
         * Q, like the other letters, has a setter that replaces the whole list rather than merging
         * into it.
         */
        public List<Region> getQ() {
            return Q;
        }

        public void setQ(List<Region> q) {
            Q = q;
        }

        public List<Region> getR() {
            return R;
        }

        public void setR(List<Region> r) {
            R = r;
        }

        public List<Region> getS() {
            return S;
        }

        public void setS(List<Region> s) {
            S = s;
        }

        public List<Region> getT() {
            return T;
        }

        public void setT(List<Region> t) {
            T = t;
        }

        public List<Region> getU() {
            return U;
        }

        public void setU(List<Region> u) {
            U = u;
        }

        public List<Region> getV() {
            return V;
        }

        public void setV(List<Region> v) {
            V = v;
        }

        public List<Region> getW() {
            return W;
        }

        public void setW(List<Region> w) {
            W = w;
        }

        public List<Region> getX() {
            return X;
        }

        public void setX(List<Region> x) {
            X = x;
        }

        public List<Region> getY() {
            return Y;
        }

        public void setY(List<Region> y) {
            Y = y;
        }

        /**
         * Z is the last bucket; a new letter group would need its own field, getter and setter
         * since nothing iterates the fields.
         */
        public List<Region> getZ() {
            return Z;
        }

        /**
         * Stores the list reference given, including null, which clears the Z bucket.
         */
        public void setZ(List<Region> z) {
            Z = z;
        }
    }

}
